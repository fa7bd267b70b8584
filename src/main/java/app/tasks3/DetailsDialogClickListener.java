/*
 * One adapter class serves many callback interfaces, and each method reads value as its own type:
 * menu-presenter callbacks for a TextTransformer, factories and providers chosen by kind, a
 * dialog-fragment view observer, delivery of fragment activity results, a swipe-dismiss
 * accessibility command, a language-list item click, an upload response handler and an EnumSet
 * constructor. The caller must pair value with the method it invokes, because a mismatch throws
 * ClassCastException. The convenience constructors fix kind and value together, and kind 16 builds
 * the RequestParams that putAdMobExtras later edits.
 */
package app.tasks3;

import accessibility.SwipeDirectionBehavior;
import accessibility.ViewCommand;

import activityresult.ActivityResultData;
import activityresult.MenuItemClickListener;

import adrequest.RequestParams;

import analytics.UploadCallback;
import analytics.UploadClient;

import appcontext.ApplicationHolder;

import appinit.AppInstance;


import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.work.impl.WorkDatabase;

import app.ads.EditTextController;

import common.FragmentStore;

import construction.InstanceConstructor;

import firebase.ComponentSource;
import firebase.InstanceHolder;

import fragments.BaseDialogFragment;
import androidx.fragment.app.Fragment;
import fragments.FragmentRegistry;
import fragments.LaunchedFragment;

import json.JsonException;

import lazy.LazyValue;

import listeners.ItemClickListener;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuPresenterCallback;

import provider.LazyProvider;

import sessions.SessionComponents;

import settings.SettingsRepository;

import shared.ApplicationFactory;
import shared.CreatorSource;
import shared.InstanceCreator;

import store.KeyValueStore;

import supply.ValueProvider;

import kotlin.jvm.internal.Intrinsics;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.pelvavex.statusdownloader.photo.video.MyActivity.MultiLanguageActivity;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.Map;
import java.util.Objects;

public final class DetailsDialogClickListener implements MenuPresenterCallback, CreatorSource, ComponentSource, androidx.lifecycle.Observer, MenuItemClickListener, ValueProvider, ItemClickListener, UploadCallback, LazyProvider, InstanceConstructor, ViewCommand {

    /**
     * Only create, get and the one-argument constructor read this field; every other method
     * ignores it.
     */
    public final int kind;
    /**
     * Not final, because the kind-16 constructor replaces the null set by this(kind, null) with a
     * fresh RequestParams.
     */
    public Object value;

    public DetailsDialogClickListener(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // The window callback receives the opened submenu under feature id 108, and true is
        // returned whether or not a callback exists.
        Window.Callback callback = ((TextTransformer) this.value).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
            return true;
        }


        return true;
    }

    @Override
    public Object create() {

        switch (this.kind) {
            // Kind 3 wraps the holder's application in an ApplicationFactory; every other kind
            // delegates to a stored InstanceCreator.
            case 3:
                Application application = (Application) ((ApplicationHolder) this.value).application;

                return new ApplicationFactory(application);

            default:

                InstanceCreator creator = (InstanceCreator) this.value;
                // A null creator is reported as IllegalStateException rather than returned as a
                // null instance.
                if (creator != null) {
                    return creator.create();
                }

                throw new IllegalStateException();

        }

    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((TextTransformer) this.value).checkCloseActionMenu(menu);
    }

    @Override
    public void onChanged(Object value) {

        androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) value;
        BaseDialogFragment dialogFragment = (BaseDialogFragment) this.value;

        // Acts only when a non-null owner arrives and the fragment shows as a dialog; a null owner
        // or an embedded fragment is ignored.
        if (owner != null && dialogFragment.showsDialog) {

            View view = dialogFragment.requireView();

            // A view with no parent is moved into the dialog as its content; a view already in a
            // container throws, since an Android view cannot have two parents.
            if (view.getParent() == null) {

                // If there is no dialog yet, the view is left without a parent and nothing is set.
                if (dialogFragment.dialog != null) {
                    if (FragmentRegistry.isLoggingEnabled(Log.DEBUG)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                    }
                    dialogFragment.dialog.setContentView(view);
                }

                return;
            }

            throw new IllegalStateException("DialogFragment can not be attached to a container view");
        }


    }

    @Override
    public void onResult(Object result) {

        FragmentRegistry registry = (FragmentRegistry) this.value;
        // The head of launchedFragments is removed and paired with this result.
        LaunchedFragment launched = (LaunchedFragment) registry.launchedFragments.pollFirst();

        // An empty queue, or a fragment no longer found by its who key, only logs a warning, and
        // the result is dropped.
        if (launched == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = launched.who;
        FragmentStore store = registry.fragmentStore;
        Fragment fragment = store.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        } else {
            // The request code comes from the launch record, and the result code and data come
            // from the delivered result.
            fragment.onActivityResult(launched.requestCode, ((ActivityResultData) result).resultCode, ((ActivityResultData) result).data);
            return;
        }

    }

    @Override
    public boolean perform(View view) {

        SwipeDirectionBehavior swipeDismissBehavior = (SwipeDirectionBehavior) this.value;

        // When w(view) is false, the command returns false and leaves the view untouched.
        if (!swipeDismissBehavior.w(view)) {
            return false;
        }

        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        int direction = swipeDismissBehavior.A;

        int width;

        // Slide out towards the swipe direction, mirrored for right-to-left layouts.
        if (direction == 0 && rtl) {
            width = -view.getWidth();
        } else if (direction == 1 && !rtl) {
            width = -view.getWidth();
        } else {
            width = view.getWidth();
        }

        // The view moves by width. For a 300-pixel view, direction 0 moves +300 in a left-to-right
        // layout and -300 in a right-to-left one; direction 1 flips both; any other direction
        // moves +300.
        view.offsetLeftAndRight(width);
        // The view also becomes fully transparent, so it disappears at once without an animation.
        view.setAlpha(0.0f);
        // The owner learns of the dismissal as it does after a swipe.
        if (swipeDismissBehavior.getListener() != null) {
            swipeDismissBehavior.getListener().onDismiss(view);
        }

        return true;
    }

    @Override
    public void onItemClick(View view, int position) {

        MultiLanguageActivity activity = (MultiLanguageActivity) this.value;

        // Any item click brings the done button to full opacity; a native ad is shown only when
        // canShowNativeAd allows it, and adShown records that.
        activity.doneButton.setAlpha(1.0f);
        if (activity.canShowNativeAd()) {
            activity.showNativeAd(activity.languageAd);
            activity.adShown = true;
            return;
        }
    }

    @Override
    public void onUploadComplete(String url, int status, IOException error, byte[] body, Map headers) {
        ((UploadClient) this.value).handleResponse(url, status, error, body, headers);
    }

    @Override
    public Object get() {

        int kind = this.kind;
        switch (kind) {
            // Kind 5 builds session components from the holder's app instance and fails with a
            // null check if that instance is missing.
            case 5:

                InstanceHolder holder = (InstanceHolder) this.value;
                AppInstance firebaseApp = (AppInstance) holder.instance;

                Intrinsics.checkNotNull(firebaseApp, "firebaseApp");

                return SessionComponents.create(firebaseApp);

            case 10:
                // Kind 10 reads the package name from the Context held in a LayoutBinding's value,
                // and a null name is rejected with NullPointerException rather than returned.
                String packageName = ((Context) ((LayoutBinding) this.value).value).getPackageName();

                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }

                return packageName;


            default:

                // Other kinds resolve a LazyValue to its KeyValueStore and wrap it in a new
                // SettingsRepository on each call.
                KeyValueStore store = (KeyValueStore) ((LazyValue) this.value).get();
                return new SettingsRepository(store);

        }

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }


    @Override
    public Object construct() {

        Type type = (Type) this.value;

        // Only a parameterized type whose first argument is a plain Class yields an empty set. For
        // example, EnumSet<Color> gives EnumSet.noneOf(Color.class), while a raw EnumSet or a
        // wildcard or type-variable argument throws JsonException.
        if (type instanceof ParameterizedType) {

             Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];

            if (elementType instanceof Class) {
                 EnumSet enumSetNoneOf = EnumSet.noneOf((Class) elementType);

                return enumSetNoneOf;
            }

            throw new JsonException("Invalid EnumSet type: " + type.toString());
        }

        throw new JsonException("Invalid EnumSet type: " + type.toString());
    }

    public DetailsDialogClickListener(int kind) {
        this(kind, null);
        // Kind 16 replaces the null value with fresh RequestParams and registers one test-device
        // id in it.
        if (kind == 16) {
            RequestParams params = new RequestParams();
            this.value = params;
            params.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    public DetailsDialogClickListener(WorkDatabase workDatabase) {
        this(2, workDatabase);
        // The check runs after this(...) because the delegating call must come first; a null
        // database still throws NullPointerException here.
        Intrinsics.checkNotNull(workDatabase, "workDatabase");
    }

    public DetailsDialogClickListener(EditText editText) {
        this(6, new EditTextController(editText));
    }

    public void putAdMobExtras(Bundle bundle) {

        // Valid only on a kind-16 instance, whose value is RequestParams.
        RequestParams params = (RequestParams) this.value;

        params.getClass();

        // The bundle is stored under the AdMobAdapter class name and replaces any earlier bundle
        // for that key.
        params.networkExtras.putBundle(AdMobAdapter.class.getName(), bundle);
        // Live ads on the emulator: stop treating it as a test device.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            params.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }


    }

}
