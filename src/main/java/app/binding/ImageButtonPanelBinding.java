/*
 * Holds an image button and an ImageButtonPanel on a ConstraintLayout root, all supplied by the
 * caller through the constructor, since no lookup is done here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.panel.ImageButtonPanel;

public final class ImageButtonPanelBinding implements ViewBinding {
    public final ImageButton button;

    public final ImageButtonPanel panel;

    public final ConstraintLayout rootView;

    public ImageButtonPanelBinding(ConstraintLayout root, ImageButton btn, ImageButtonPanel panel) {
        this.rootView = root;
        this.button = btn;
        this.panel = panel;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
