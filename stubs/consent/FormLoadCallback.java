// Stand-in for User Messaging Platform internals (the callback of a consent form load), which no
// registry here serves.
package consent;

import com.google.android.ump.FormError;

public interface FormLoadCallback {
    void onFailure(FormError error);
}
