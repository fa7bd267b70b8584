// Stand-in for material internals (an accessibility action run on a view), which the library keeps
// private.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
