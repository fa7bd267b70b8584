// Stand-in for the PhotoView library's touch attacher, which no registry here serves. The stand-in
// PhotoView does not zoom, so the attacher handles no touch itself; it only holds the image view
// and the long-click listener that the app's gesture listener forwards a long press to.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    public final ImageView imageView;
    public View.OnLongClickListener longClickListener;

    /**
     * Unlike the real one, never set as touch listener.
     */
    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
