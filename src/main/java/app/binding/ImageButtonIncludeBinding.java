/*
 * Binds an existing root that holds an image button and a nested panel: bind finds both children,
 * turns the panel view into an ImageButtonPanel through ImageButtonPanel.bind, and stores them
 * with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltevik.managetogether.R;
import app.panel.ImageButtonPanel;

public final class ImageButtonIncludeBinding implements ViewBinding {
    public final ImageButton button;

    public final ImageButtonPanel panel;

    public final ConstraintLayout rootView;

    public ImageButtonIncludeBinding(ConstraintLayout root, ImageButton btn, ImageButtonPanel panel) {
        this.rootView = root;
        this.button = btn;
        this.panel = panel;
    }

    /**
     * Looks up image_button before panel; the first missing id is named in the
     * NullPointerException, and ImageButtonPanel.bind runs only once both views exist.
     */
    public static ImageButtonIncludeBinding bind(View root) {
        ImageButton btn = ViewBindings.findChildViewById(root, R.id.image_button);
        if (btn != null) {
            View panel = ViewBindings.findChildViewById(root, R.id.panel);
            if (panel != null) {
                return new ImageButtonIncludeBinding((ConstraintLayout) root, btn, ImageButtonPanel.bind(panel));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.panel)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.image_button)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
