// Stand-in for material internals (a click callback posted after a chip's close animation), which
// the library keeps package-private.
package app.listeners;

import android.view.View;

public interface ClickListener {
    void onClick(View view);
}
