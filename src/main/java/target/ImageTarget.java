package target;

import android.widget.ImageView;

/**
 * Where a loaded image goes: the ImageView a transition sets the drawable on (app.transition).
 */
public class ImageTarget {
    public final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }
}
