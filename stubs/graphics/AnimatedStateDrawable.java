// Stand-in for material internals (a drawable that animates between states), which the library
// keeps restricted.
package graphics;

import android.graphics.drawable.Drawable;

public abstract class AnimatedStateDrawable extends Drawable {
    // Whether the state animation runs; the drawable redraws to show it.
    public boolean running;

    public void update(boolean running) {
        this.running = running;
    }
}
