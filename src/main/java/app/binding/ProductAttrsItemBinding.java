/*
 * Wraps an already inflated attribute row, keeping its root and the name and value text views so
 * callers can set both texts without searching the view tree again. bind is the only factory, and
 * it always records layout variant 0.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * One binding type for the rows with a name and a value text.
 */
public final class ProductAttrsItemBinding implements ViewBinding {
    public final View rootView;

    public final TextView nameText;

    public final TextView valueText;

    // Selects which layout this binding holds.
    public final int layoutVariant;

    /**
     * Stores the given views unchanged and checks nothing, so anyone calling this constructor
     * directly must pass views from the same row.
     */
    public ProductAttrsItemBinding(View root, TextView nameText, TextView valueText, int variant) {
        this.rootView = root;
        this.nameText = nameText;
        this.valueText = valueText;
        this.layoutVariant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * product_attrs_item: the attribute name and value; variant 0.
     */
    @NonNull
    public static ProductAttrsItemBinding bind(@NonNull View rootView) {
        TextView name = require(rootView, R.id.name_text);
        TextView value = require(rootView, R.id.value_text);
        return new ProductAttrsItemBinding(rootView, name, value, 0);
    }

    /**
     * Returns the descendant with the given id, typed by the caller's assignment. If the view is
     * absent it throws a NullPointerException with the id's full resource name. bind therefore
     * stops at name_text before value_text is ever looked up.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
