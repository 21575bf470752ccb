package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One binding type for the two-text rows (a name and a value) on a LinearLayout root.
 */
public final class EvacuationItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView nameView;

    public final TextView valueView;

    // Selects which layout this binding holds.
    public final int layoutVariant;

    /** The root under the name the item view holders read (app.openobject.ui). */
    public final LinearLayout root;

    public EvacuationItemBinding(LinearLayout root, TextView nameView, TextView valueView, int variant) {
        this.root = root;
        this.rootView = root;
        this.nameView = nameView;
        this.valueView = valueView;
        this.layoutVariant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
