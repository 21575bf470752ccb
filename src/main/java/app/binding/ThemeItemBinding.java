package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One binding type for the rows with a button, a label and a divider on a ConstraintLayout root (themes, companies, theme panels).
 */
public final class ThemeItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View button;

    public final View label;

    public final View divider;

    // Selects which layout this binding holds.
    public final int layoutVariant;

    /** The root under the name the item view holders read (app.openobject.ui). */
    public final View root;

    public ThemeItemBinding(ConstraintLayout root, View button, View label, View divider, int variant) {
        this.root = root;
        this.rootView = root;
        this.button = button;
        this.label = label;
        this.divider = divider;
        this.layoutVariant = variant;
    }

    /** The label as the text view it is (the themes list sets its text and colour). */
    public android.widget.TextView getTextView() {
        return (android.widget.TextView) label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
