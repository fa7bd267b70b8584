// Stand-in for androidx core internals (the reflective hooks of activity recreation on old
// platforms), which the library keeps package-private.
package app.recreate;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreateCompat {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Each hook is null where the platform lacks it.
    public static final Class reflectedClass = findClass("android.app.ActivityThread");
    public static final Field threadField = findField(android.app.Activity.class, "mMainThread");
    public static final Field tokenField = findField(android.app.Activity.class, "mToken");
    public static final Method primaryHook = findMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method fallbackHook = findMethod("performStopActivity", android.os.IBinder.class, boolean.class);
    /**
     * The lookup is tried on every platform level here; androidx looks this method up only on API
     * 26 and 27 and leaves it null elsewhere.
     */
    public static final Method relaunchMethod = findMethod("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class, java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class, boolean.class);

    private static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field findField(Class owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method findMethod(String name, Class... parameterTypes) {
        if (reflectedClass == null) {
            return null;
        }
        try {
            Method method = reflectedClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
