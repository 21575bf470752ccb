/*
 * Binds an existing ConstraintLayout root holding a list and its title, after checking that a
 * third child, a LinearLayout with id view, is also present.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltevik.managetogether.R;

public final class RecyclerTitleBinding implements ViewBinding {
    public final RecyclerView listView;

    public final ConstraintLayout rootView;

    public final TextView titleView;

    public RecyclerTitleBinding(ConstraintLayout root, RecyclerView list, TextView text) {
        this.rootView = root;
        this.listView = list;
        this.titleView = text;
    }

    /**
     * Checks recycler, list_title, then view, throwing NullPointerException with the first missing
     * id's resource name; view must exist and is cast to LinearLayout, but it is not stored.
     */
    public static RecyclerTitleBinding bind(View root) {
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.recycler);
        if (list != null) {
            TextView text = ViewBindings.findChildViewById(root, R.id.list_title);
            if (text != null) {
                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.view)) != null) {
                    return new RecyclerTitleBinding((ConstraintLayout) root, list, text);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.view)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.list_title)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
