/*
 * Runs a floating bubble over other apps in two overlay windows: a small window that never takes
 * focus and holds the idle bubble, and a full-screen layer holding a second copy of the bubble for
 * dragging, docking and snapping onto a trash target. onTouch drives the states: a drag past the
 * touch slop undocks, slides up the trash menu and moves the overlay copy, while a tap toggles
 * between docked and hidden. The flags docked, onTrash, snapping, releasing and moved are shared
 * by the touch handler, the animation starters and the BubbleMover callbacks. currentAnimator
 * holds the latest BubbleMover, which touch events and new snaps cancel first. Text edits rebuild
 * the styled-text list.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish;

import overlay.OverlayTouchListener;

import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.BubbleMover;

import app.emoticon.adapter.SectionAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import textstyle.StyleGenerator;

import animutil.TrashMenuSlideListener;

import bubble.VisibilityToggle;
import bubble.ServiceReceiver;
import bubble.AnimationEndCallback;
import bubble.HideListener;
import bubble.OverlayLayout;
import bubble.TrashPullUpdateListener;
import bubble.TrashPullEndListener;
import bubble.DeltaList;
import com.pelvavex.statusdownloader.photo.video.R;

public class FloatingStylishService extends Service implements View.OnTouchListener, TextWatcher {
    public FrameLayout menuLayout;
    public View closeButton;
    public StyleGenerator textFormatter;
    public View menuContent;
    public RecyclerView recyclerView;
    public SectionAdapter styleAdapter;
    public ServiceReceiver screenReceiver;
    public ServiceReceiver configReceiver;
    public View background;
    public View panelView;

    public EditText editText;
    public FrameLayout containerLayout;
    public WindowManager.LayoutParams containerParams;
    public OverlayLayout overlayView;
    public View view;
    /**
     * Set lazily by getThemedContext to the service itself.
     */
    public FloatingStylishService serviceContext;
    public WindowManager windowManager;
    /**
     * Scratch point that getBubbleTarget fills on each call.
     */
    public final Point bubbleTarget = new Point();
    /**
     * Set on each move while the menu exists, to a tenth of the finger's distance from the trash
     * centre.
     */
    public final Point menuDragOffset = new Point(0, 0);
    public boolean menuShown = false;
    public boolean destroyed = false;
    /**
     * Once set, later releases over the trash skip the snap.
     */
    public boolean droppedInTrash = false;
    /**
     * Stays -1 until onCreate places the bubble at homePosition.
     */
    public int bubbleX = -1;
    public int bubbleY = -1;
    public boolean docked = false;
    /**
     * isOverTrash returns false while this is unset, so hovering can't trigger before the menu is
     * ready.
     */
    public boolean trashReady = false;
    public boolean onTrash = false;
    public boolean snapping = false;
    /**
     * Set while the 50 ms release animation runs; it blocks snapping, docking and free drag moves.
     */
    public boolean releasing = false;
    public final Point homePosition = new Point();
    /**
     * Once true it stays true until the next ACTION_DOWN.
     */
    public boolean moved;
    public final Point dockPosition = new Point();
    public float downRawX;
    public float downRawY;
    public int menuOffsetY;
    public float lastRawX;
    public float lastRawY;
    public int bubbleWidth;
    public int touchSlop;
    public int paddingMargin;
    /**
     * The latest BubbleMover started; onDestroy cancels it.
     */
    public BubbleMover currentAnimator;
    public int trashWidth;
    public int trashHeight;
    /**
     * Per-event finger steps, recreated on each ACTION_DOWN.
     */
    public DeltaList xDeltas;
    public DeltaList yDeltas;
    public int smallOffset;
    /**
     * Suppresses the snap vibration; set on a drop into the trash, cleared on a free drag move.
     */
    public boolean silent = false;


    /**
     * Adds up the deltas the iterator yields, dividing each of the last five by its place from the
     * end and skipping all earlier ones. For seven entries a to g the result is c/5 + d/4 + e/3 +
     * f/2 + g, so recent steps weigh most. An empty list gives 0.
     */
    public static float averageXDelta(FloatingStylishService floatingStylishService) {
        Iterator it = floatingStylishService.xDeltas.iterator();
        float sum = 0.0f;
        int remaining = floatingStylishService.xDeltas.size() + 1;
        while (it.hasNext()) {
            float floatValue = ((Float) it.next()).floatValue();
            int weight = remaining - 1;
            if (weight > 5) {
                remaining = weight;
            } else {
                sum += floatValue / weight;
                remaining = weight;
            }
        }
        return sum;
    }

    /**
     * Same weighting as averageXDelta, applied to yDeltas.
     */
    public static float averageYDelta(FloatingStylishService floatingStylishService) {
        Iterator it = floatingStylishService.yDeltas.iterator();
        float sum = 0.0f;
        int remaining = floatingStylishService.yDeltas.size() + 1;
        while (it.hasNext()) {
            float floatValue = ((Float) it.next()).floatValue();
            int weight = remaining - 1;
            if (weight > 5) {
                remaining = weight;
            } else {
                sum += floatValue / weight;
                remaining = weight;
            }
        }
        return sum;
    }

    /**
     * Moves the small bubble window to bubbleX and bubbleY, clamped to the screen; any part that
     * lies off-screen becomes translation of the window's child, so the bubble can still look
     * partly hidden. Example: bubbleX -30 gives window x 0 and translationX -30; with a 1080-wide
     * screen and bubbleWidth 150, bubbleX 1000 gives window x 930 and translationX 70. The
     * vertical bound also uses bubbleWidth.
     */
    public final void updatePosition() {
        if (this.overlayView != null) {
            int x = this.bubbleX;
            int y = this.bubbleY;
            this.containerLayout.setVisibility(View.VISIBLE);
            this.overlayView.postDelayed(new VisibilityToggle(this, 0), 30);
            View childAt = this.containerLayout.getChildAt(0);
            // Cleared first so a translation left from an earlier call doesn't add to the new one.
            childAt.setTranslationX(0.0f);
            childAt.setTranslationY(0.0f);
            int width = bubbleWidth;
            if (x < 0) {
                childAt.setTranslationX(x);
                x = 0;
            } else if (x > getScreenWidth() - width) {
                childAt.setTranslationX(x - getScreenWidth() + bubbleWidth);
                x = getScreenWidth() - bubbleWidth;
            }
            if (y < 0) {
                childAt.setTranslationY(y);
                y = 0;
            } else if (y > getUsableHeight() - width) {
                childAt.setTranslationY(y - getUsableHeight() + bubbleWidth);
                y = getUsableHeight() - bubbleWidth;
            }
            WindowManager.LayoutParams layoutParams = this.containerParams;
            layoutParams.x = x;
            layoutParams.y = y;
            // The window is removed in onDestroy, so it must not be updated after that.
            if (!this.destroyed) {
                windowManager.updateViewLayout(this.containerLayout, this.containerParams);
            }
        }
    }

    /**
     * Pulls the overlay bubble onto the trash. It sets onTrash and snapping, cancels the running
     * mover and starts a 150 ms BubbleMover whose update listener starts from the bubble's current
     * translation. The callback goes to the end listener; the drag path passes null. Does nothing
     * during a release animation or before the overlay and bubble exist, and it uses closeButton,
     * so the trash menu must already be inflated.
     */
    public final void startSnapAnimation(AnimationEndCallback callback) {
        if (!releasing && overlayView != null && view != null) {
            onTrash = true;
            snapping = true;
            BubbleMover animator = currentAnimator;
            if (animator != null) {
                animator.cancel();
            }
            float translationX = view.getTranslationX();
            float translationY = view.getTranslationY();
            TrashPullUpdateListener pullListener = new TrashPullUpdateListener(this, translationX, translationY);
            BubbleMover snapAnimator = new BubbleMover(this, pullListener);
            currentAnimator = snapAnimator;
            snapAnimator.duration = 150;
            snapAnimator.endListener = new TrashPullEndListener(this, callback);
            snapAnimator.start();
            // silent is set on a drop in ACTION_UP, so that final snap doesn't vibrate.
            if (!silent) {
                Vibrator vibrator = (Vibrator) getSystemService("vibrator");
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(25);
                }
            }
            // Leaving the trash scales the close button back to 1.
            closeButton.animate().scaleX(1.4f).scaleY(1.4f).setDuration(100L);
        }
    }

    /**
     * Fills and returns the shared bubbleTarget point, so callers must not keep it across calls.
     * The target centres the bubble on the trash, follows the menu's drag offset in
     * menuDragOffset, and sits smallOffset lower.
     */
    public final Point getBubbleTarget() {
        Point point = bubbleTarget;
        Point offset = menuDragOffset;
        // Example: a 1080-wide screen, offset.x 12 and bubble width 120 give 12 + 540 - 60 = 492.
        point.x = (offset.x + (getScreenWidth() / 2)) - (view.getWidth() / 2);
        // Example: offset.y 0, overlay height 2200, trashHeight 200 and bubble height 120 give 0 +
        // 2200 - 100 - 60 = 2040, before smallOffset is added.
        point.y = ((offset.y + overlayView.getHeight()) - (trashHeight / 2)) - (view.getHeight() / 2);
        int targetY = point.y;
        point.y = targetY + smallOffset;
        return point;
    }

    /**
     * Undocks. It always removes the overlay's tap listener. When docked, it also animates the
     * bubble back to bubbleX and bubbleY if animated is true, fades the panel over 150 ms and
     * unregisters the close-dialogs receiver. When not docked it does nothing more.
     */
    public final void hide(boolean animated, boolean destroyOnEnd) {
        overlayView.setOnTouchListener(null);
        if (docked) {
            docked = false;
            if (animated) {
                // docked is already false at this point, so returning here skips the panel fade
                // and the receiver removal for this call.
                if (releasing) {
                    return;
                }
                BubbleMover returnAnimator = new BubbleMover(this, bubbleX, bubbleY);
                this.currentAnimator = returnAnimator;
                returnAnimator.endListener = new AnimationEndCallback(this, 0);
                returnAnimator.start();
            }
            Log.v("FloatingView", "hide()");
            View view = this.panelView;
            if (view != null) {
                view.setAlpha(1.0f);
                // destroyOnEnd reaches only HideListener, and only when there is a panel to fade.
                this.panelView.animate().setDuration(150L).alpha(0.0f).setListener(new HideListener(this, destroyOnEnd));
            }
            if (this.screenReceiver != null) {
                getThemedContext().unregisterReceiver(this.screenReceiver);
                screenReceiver = null;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Every configuration change undocks with animation and passes true on to HideListener.
        hide(true, true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getThemedContext());
        float density = getResources().getDisplayMetrics().density;
        // Example at density 3: menuOffsetY 750, paddingMargin 30 and smallOffset 6 pixels.
        menuOffsetY = (int) (250.0f * density);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        paddingMargin = (int) (density * 10.0f);
        trashWidth = (int) getResources().getDimension(R.dimen.floating_trash_width);
        trashHeight = (int) getResources().getDimension(R.dimen.floating_trash_height);
        smallOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, getResources().getDisplayMetrics());
        windowManager = (WindowManager) getSystemService("window");
        overlayView = new OverlayLayout(this, getThemedContext());
        // Full-screen overlay for the dragged bubble and trash menu; the window type depends on
        // API level because TYPE_PHONE is not accepted for apps from API 26 on.
        WindowManager.LayoutParams overlayParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
        windowManager.addView(overlayView, overlayParams);
        // Kept gone until a touch or dock shows it.
        overlayView.setVisibility(View.GONE);
        FrameLayout frameLayout = new FrameLayout(getThemedContext());
        containerLayout = frameLayout;
        // The small window holds its own inflated copy of the bubble; view below is a second copy
        // placed in the overlay.
        frameLayout.addView(LayoutInflater.from(getThemedContext()).inflate(R.layout.floating_bubble, containerLayout, false));
        // Small wrap-content window holding the idle bubble; it never takes key focus,
        // and its x/y count from the top-left.
        WindowManager.LayoutParams bubbleParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        containerParams = bubbleParams;
        bubbleParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowManager.addView(containerLayout, bubbleParams);
        // Touches on either copy reach onTouch.
        containerLayout.setOnTouchListener(this);
        OverlayLayout parent = overlayView;
        LayoutInflater inflater = LayoutInflater.from(getThemedContext());
        this.view = inflater.inflate(R.layout.floating_bubble, parent, false);
        view.setOnTouchListener(this);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        overlayView.addView(this.view);
        Point point = this.homePosition;
        // Example at density 3: x is -30, so the bubble starts partly past the left edge, and
        // updatePosition turns that into child translation with window x 0.
        point.x = (int) (-10.0f * getResources().getDisplayMetrics().density);
        point.y = paddingMargin;
        // setBubblePosition places the overlay copy and updatePosition places the small window, so
        // both copies start at the same spot.
        setBubblePosition(point.x, point.y);
        updatePosition();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        this.configReceiver = new ServiceReceiver(this, 1);
        registerReceiver(configReceiver, intentFilter);
        // Measured with exact screen sizes so the bubble's measured width can be read here without
        // waiting for a layout pass.
        overlayView.measure(View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(getUsableHeight(), View.MeasureSpec.EXACTLY));
        bubbleWidth = view.getMeasuredWidth();
    }

    @Override
    public final void onDestroy() {
        // Set first so setBubblePosition and updatePosition stop touching windows during teardown.
        destroyed = true;
        if (overlayView != null) {
            ((WindowManager) getSystemService("window")).removeView(overlayView);
            overlayView = null;
        }
        if (containerLayout != null) {
            ((WindowManager) getSystemService("window")).removeView(containerLayout);
            containerLayout = null;
        }
        BubbleMover animator = currentAnimator;
        if (animator != null) {
            animator.cancel();
            currentAnimator = null;
        }
        ServiceReceiver receiver = configReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
            configReceiver = null;
        }
        // Stopped while docked: the close-dialogs receiver is still registered.
        if (screenReceiver != null) {
            getThemedContext().unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Only ACTION_OPEN docks; the shortcut activity starts the service with no action, which
        // creates it without docking.
        if (intent != null && "ACTION_OPEN".equals(intent.getAction())) {
            dock();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onTextChanged(CharSequence source, int start, int before, int count) {
        // Reads the whole field rather than the changed range, so every edit rebuilds the full
        // list.
        setPreviewText(editText.getText().toString());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // After onDestroy the overlay is null and events are left unconsumed; all other events
        // return true.
        if (overlayView == null) {
            return false;
        }
        // The overlay is shown on each event, with a VisibilityToggle posted 30 ms later.
        overlayView.setVisibility(View.VISIBLE);
        containerLayout.postDelayed(new VisibilityToggle(this, 1), 30L);
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                releasing = false;
                BubbleMover animator = this.currentAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                // A drag ends with a BubbleMover built from the service alone; a tap that never
                // crossed the slop toggles between docked and hidden.
                if (moved) {
                    this.currentAnimator = new BubbleMover(this);
                    this.currentAnimator.start();
                } else if (docked) {
                    hide(true, false);
                } else {
                    dock();
                }
                // Released away from the trash, the menu closes and the press shrink is undone.
                // Over the trash, the first release snaps the bubble in without vibration; a later
                // release falls through to return true.
                if (!onTrash) {
                    hideMenu(false);
                    this.view.setScaleX(1.0f);
                    this.view.setScaleY(1.0f);
                    return true;
                } else if (!this.droppedInTrash) {
                    droppedInTrash = true;
                    silent = true;
                    startSnapAnimation(new AnimationEndCallback(this, 4));
                    return true;
                }
            }
            if (action == MotionEvent.ACTION_MOVE) {
                // Centres the bubble horizontally on the finger with its bottom edge at the
                // finger. Example: rawX 500 and width 120 give newX 440.
                int newX = (int) (motionEvent.getRawX() - (this.view.getWidth() / 2));
                int newY = (int) (motionEvent.getRawY() - this.view.getHeight());
                if (menuContent != null) {
                    int screenWidth = getScreenWidth() / 2;
                    int height = overlayView.getHeight() - (trashHeight / 2);
                    int dx = newX - screenWidth;
                    // Example: screen 1080 and newX 740 give dx 200 and offset x 20. The y offset
                    // is a tenth of the vertical distance from the trash centre, but never above
                    // -trashHeight/8, e.g. -25 for trashHeight 200.
                    int offsetY = Math.max(-this.trashHeight / 8, (newY - height) / 10);
                    Point point = this.menuDragOffset;
                    point.x = dx / 10;
                    point.y = offsetY;
                    // Only once trashReady is set, so the slide-in translation isn't overwritten.
                    if (trashReady) {
                        this.menuContent.setTranslationX(point.x);
                        this.menuContent.setTranslationY(this.menuDragOffset.y);
                    }
                    // While already snapped and still hovering, the bubble is pinned to the
                    // target, which follows the menu's drag offset.
                    if (onTrash && isOverTrash(newX, newY) && !snapping) {
                        Point target = getBubbleTarget();
                        this.view.setTranslationX(target.x);
                        this.view.setTranslationY(target.y);
                    }
                }
                // Three cases: entering the trash, leaving it while the stored position is still
                // over it, or a free drag.
                if (isOverTrash(newX, newY)) {
                    if (!this.onTrash) {
                        startSnapAnimation(null);
                    }
                } else if (isOverTrash(bubbleX, this.bubbleY) && !releasing) {
                    this.onTrash = false;
                    BubbleMover previous = this.currentAnimator;
                    if (previous != null) {
                        previous.cancel();
                    }
                    BubbleMover releaseAnimator = new BubbleMover(this, newX, newY);
                    this.currentAnimator = releaseAnimator;
                    releaseAnimator.duration = 50;
                    releaseAnimator.interpolator = new LinearInterpolator();
                    releaseAnimator.endListener = new AnimationEndCallback(this, 1);
                    releaseAnimator.start();
                    this.releasing = true;
                    View closeView = this.closeButton;
                    if (closeView != null) {
                        closeView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L);
                    }
                } else {
                    if (this.onTrash) {
                        View closeView = this.closeButton;
                        if (closeView != null) {
                            closeView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L);
                        }
                        this.onTrash = false;
                    }
                    // No position updates while a release runs, and free moves start only after
                    // the slop is crossed.
                    if (!this.releasing) {

                        if (this.moved) {
                            BubbleMover running = this.currentAnimator;
                            if (running != null) {
                                running.cancel();
                            }
                            setBubblePosition(newX, newY);
                            // Cleared so that hovering over the trash again vibrates.
                            this.silent = false;
                        }
                    }
                }
                float stepX = motionEvent.getRawX() - lastRawX;
                float stepY = motionEvent.getRawY() - lastRawY;
                // One step per move event, feeding the weighted sums in averageXDelta and
                // averageYDelta.
                xDeltas.add(Float.valueOf(stepX));
                yDeltas.add(Float.valueOf(stepY));
                lastRawX = motionEvent.getRawX();
                lastRawY = motionEvent.getRawY();
                float travelX = motionEvent.getRawX() - downRawX ;
                float travelY = motionEvent.getRawY() - downRawY;
                boolean movedNow;
                // Example: with touchSlop 24, a finger 30 pixels from its down point on either
                // axis sets moved.
                if (!this.moved && !(Math.abs(travelX) > this.touchSlop)
                        && !(Math.abs(travelY) > touchSlop)) {
                    movedNow = false;
                } else {
                    movedNow = true;
                }
                moved = movedNow;
                if (this.moved) {
                    // Undocks without animation; once undocked, this only removes the overlay's
                    // tap listener again.
                    hide(false,false);
                    if (!this.menuShown) {
                        this.menuShown = true;
                        // The menu is inflated once and pinned to the bottom of the overlay; later
                        // drags reuse it.
                        if (this.menuLayout == null) {
                            this.menuLayout = new FrameLayout(getThemedContext());
                            View.inflate(getThemedContext(), R.layout.floating_trash_menu, this.menuLayout);
                            this.closeButton = this.menuLayout.findViewById(R.id.trashCloseButton);
                            this.menuContent = this.menuLayout.findViewById(R.id.trashContent);
                            this.background = this.menuLayout.findViewById(R.id.trashBackground);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.BOTTOM;
                            overlayView.addView(this.menuLayout, layoutParams);
                        } else {
                            this.menuLayout.setVisibility(View.VISIBLE);
                        }
                        // trashReady is cleared so isOverTrash reports false while the menu slides
                        // up from menuOffsetY below its rest place.
                        this.trashReady = false;
                        this.background.setAlpha(0.0f);
                        this.background.animate().alpha(1.0f);
                        this.menuContent.setTranslationX(0.0f);
                        this.menuContent.setTranslationY(menuOffsetY);
                        ValueAnimator slideAnimator = ValueAnimator.ofInt(new int[]{0, 100});
                        slideAnimator.addUpdateListener(new TrashMenuSlideListener(5, this));
                        slideAnimator.addListener(new AnimationEndCallback(this, 2));
                        slideAnimator.start();
                        return true;
                    }

                    return true;
                }
            }
        } else {
            // A new gesture: stores the start point, resets moved and the step lists, shrinks the
            // bubble as press feedback and stops any running mover.
            this.lastRawX = (this.downRawX = motionEvent.getRawX());
            this.lastRawY = (this.downRawY = motionEvent.getRawY());
            this.moved = false;
            this.xDeltas = new DeltaList();
            this.yDeltas = new DeltaList();
            this.view.setScaleX(0.92f);
            this.view.setScaleY(0.92f);
            BubbleMover animator = this.currentAnimator;
            if (animator != null) {
                animator.cancel();
            }
        }
        return true;
    }


    public final void setPreviewText(String text) {
        // A null text would throw here; empty text gets a placeholder so the list still shows
        // variants.
        if (text.isEmpty()) {
            text = "Fancy Text";
        }

        // Generate styled text variants
        ArrayList formattedList = textFormatter.generate(text);

        SectionAdapter adapter = this.styleAdapter;
        // The adapter's own list is cleared and refilled in place, then fully refreshed.
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(formattedList);

        adapter.notifyDataSetChanged();
    }


    /**
     * Falls back to the service itself, so it never returns null after the first call.
     */
    public final Context getThemedContext() {
        Context context = this.serviceContext;
        if (context == null) {
            this.serviceContext = this;
        }

        return this.serviceContext;
    }

    /**
     * Fills and returns the shared dockPosition point. Example: a 1080-wide screen, bubbleWidth
     * 150 and density 3 give x 1080 - 150 - 60 = 870 and y paddingMargin.
     */
    public final Point getDockPosition() {
        Point point = this.dockPosition;
        point.x = (getScreenWidth() - this.bubbleWidth) - ((int) (getResources().getDisplayMetrics().density * 20.0f));
        point.y = paddingMargin;
        return point;
    }


    /**
     * Screen height minus the status bar when the system defines its height; for example, 2340 -
     * 72 = 2268.
     */
    public final int getUsableHeight() {
        int height = getResources().getDisplayMetrics().heightPixels;
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return height - (identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0);
    }

    public final int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Only acts while the menu is shown. The background fades, and the content moves down by
     * menuOffsetY over 300 ms, back to where the slide-in began; when destroy is true it also
     * shrinks to 0.3. It uses background and menuContent, which are set together with menuLayout.
     */
    public final void hideMenu(boolean destroy) {
        if (menuShown) {
            menuShown = false;
            if (menuLayout != null) {
                background.animate().alpha(0.0f).setDuration(300);
                menuContent.animate().scaleX(destroy ? 0.3f : 1.0f).scaleY(destroy ? 0.3f : 1.0f).translationYBy(menuOffsetY).setDuration(300).setInterpolator(new AccelerateInterpolator()).setListener(new AnimationEndCallback(this, 3));
            }
        }
    }

    public final boolean isOverTrash(int x, int y) {
        int screenWidth = getScreenWidth();
        int usableHeight = getUsableHeight();
        int width = trashWidth;
        int height = trashHeight;
        View view = this.view;
        boolean result = true;

        // The bubble's horizontal span must overlap the trash band around the screen centre.
        // Example: screen 1080 and trashWidth 300 give the band 390 to 690; x 300 with width 120
        // ends at 420, so it overlaps.
        boolean overTrashX = x + (view == null ? 0 : view.getWidth()) > (screenWidth / 2) - (width / 2) && x < (screenWidth / 2) + (width / 2);

        View bubbleView = this.view;

        // The bubble's bottom must be inside the trash strip; with usableHeight 2268 and
        // trashHeight 200, the bottom must exceed 2068.
        boolean overTrashY = (y + (bubbleView == null ? 0 : bubbleView.getHeight())) > usableHeight - height;

        // Always false while trashReady is unset, whatever the coordinates.
        if (!trashReady || !overTrashX || !overTrashY) {
            result = false;
        }
        return result;
    }



    public final void dock() {
        // The overlay copy takes over from the small window, which is made invisible rather than
        // removed.
        if (overlayView.getVisibility() == View.GONE) {
            overlayView.setVisibility(View.VISIBLE);
            containerLayout.setVisibility(View.INVISIBLE);
        }

        // Already docked or mid-release: no second dock animation.
        if (!this.docked && !this.releasing) {
            this.docked = true;
            Point dockPosition = getDockPosition();
            BubbleMover openAnimator = new BubbleMover(this, dockPosition.x, dockPosition.y);
            this.currentAnimator = openAnimator;
            openAnimator.endListener = new AnimationEndCallback(this, 5);
            openAnimator.start();
            // hide removes this tap listener from the overlay.
            this.overlayView.setOnTouchListener(new OverlayTouchListener(1, this));
            // The close-system-dialogs receiver is only registered on API 26 and above, so hide
            // has nothing to unregister below that. One left registered by a hide that returned
            // early during a release animation is kept rather than replaced.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.screenReceiver == null) {
                this.screenReceiver = new ServiceReceiver(this, 0);
                Context themedContext = getThemedContext();
                ServiceReceiver receiver = this.screenReceiver;
                themedContext.registerReceiver(receiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            }
        }
    }

    /**
     * The position is stored even after destroy, but views are only moved while they still exist.
     */
    public final void setBubblePosition(int x, int y) {
        this.bubbleX = x;
        this.bubbleY = y;
        if (!destroyed) {
            view.setTranslationX((float) bubbleX);
            view.setTranslationY((float) bubbleY);
        }
    }

}
