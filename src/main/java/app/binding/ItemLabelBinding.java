package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * One binding type for the rows holding a single label on a FrameLayout root.
 */
public final class ItemLabelBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView label;

    // Selects which layout this binding holds.
    public final int layoutVariant;

    public ItemLabelBinding(FrameLayout root, TextView label, int variant) {
        this.rootView = root;
        this.label = label;
        this.layoutVariant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The label, as the rows that show a plain text read it.
     */
    public TextView getText() {
        return this.label;
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * item_label: a FrameLayout holding the label; variant 0.
     */
    @NonNull
    public static ItemLabelBinding bind(@NonNull View rootView) {
        TextView label = require(rootView, R.id.label);
        return new ItemLabelBinding((FrameLayout) rootView, label, 0);
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
