package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * One binding type for the layouts that hold a single content view (an image, a check box, a text field or a spinner); the root may be that view itself.
 */
public final class AchieveItemBinding implements ViewBinding {
    public final View rootView;

    public final View contentView;

    // Selects which layout this binding holds.
    public final int layoutVariant;

    public AchieveItemBinding(View root, View content, int variant) {
        this.rootView = root;
        this.contentView = content;
        this.layoutVariant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The content view as the achievement icon of achieve_item.
     */
    public View getItem() {
        return this.contentView;
    }

    /**
     * The content view as the check box of a quality-mark row (variant 8).
     */
    public AppCompatCheckBox getCheckBox() {
        return (AppCompatCheckBox) this.contentView;
    }

    /**
     * achieve_item: a FrameLayout holding the achievement image; variant 0.
     */
    @NonNull
    public static AchieveItemBinding bind(@NonNull View rootView) {
        ImageView image = require(rootView, R.id.achieve_image);
        return new AchieveItemBinding((FrameLayout) rootView, image, 0);
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
