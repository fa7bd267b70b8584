/*
 * Thin static wrappers that each forward one call to a platform method from a newer API level,
 * with no version check inside. Keeping those calls here lets callers guard them with an SDK check
 * without referencing newer classes directly. Icon arguments are typed Object and cast inside, so
 * passing anything other than an Icon throws ClassCastException.
 */
package app.compat;

import android.app.job.JobParameters;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

public abstract class ApiCompat {

    /**
     * Both methods return Handler.createAsync, whose messages are asynchronous and not held back
     * by synchronization barriers such as those used for frame drawing.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerCompat(Looper looper) {
        return Handler.createAsync(looper);
    }


    /**
     * getResId and getResPackage are only meaningful for resource-type icons, and getUri for
     * URI-type icons; the platform throws for other types, so check getIconType first.
     */
    public static int getIconType(Object obj) {
        Icon icon = (Icon) obj;
        return icon.getType();
    }

    public static int getIconResId(Object obj) {
        Icon icon = (Icon) obj;
        return icon.getResId();
    }

    public static String getIconResPackage(Object obj) {
        Icon icon = (Icon) obj;
        return icon.getResPackage();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    /**
     * The long version code combines versionCodeMajor in the upper 32 bits with versionCode in the
     * lower 32 bits.
     */
    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static Uri getIconUri(Object obj) {
        Icon icon = (Icon) obj;
        return icon.getUri();
    }

    public static Network getNetwork(JobParameters jobParameters) {
        return jobParameters.getNetwork();
    }

    /**
     * Each inset is the distance in pixels from that screen edge that content should avoid to stay
     * clear of the cutout.
     */
    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int height) {
        textView.setFirstBaselineToTopHeight(height);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
