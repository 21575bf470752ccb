/*
 * Holds an image, an ImageButtonPanel and a progress bar on a ConstraintLayout root; the caller
 * passes every view to the constructor, which keeps them as given.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.panel.ImageButtonPanel;

public final class ImageProgressBinding implements ViewBinding {
    public final AppCompatImageView imageView;

    public final ConstraintLayout rootView;

    public final ImageButtonPanel panel;

    public final ProgressBar progressBar;

    /**
     * Arguments come in the order root, image, panel, progress; getRoot hands back the root
     * unchanged.
     */
    public ImageProgressBinding(ConstraintLayout root, AppCompatImageView image, ImageButtonPanel panel, ProgressBar progress) {
        this.rootView = root;
        this.imageView = image;
        this.panel = panel;
        this.progressBar = progress;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
