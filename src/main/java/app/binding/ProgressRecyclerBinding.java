/*
 * Binds an existing ConstraintLayout root showing a progress bar, a list and a message text: bind
 * finds the three children and the constructor stores them as given.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltevik.managetogether.R;

public final class ProgressRecyclerBinding implements ViewBinding {
    public final RecyclerView listView;

    public final ProgressBar progressBar;

    public final ConstraintLayout rootView;

    public final TextView titleView;

    public ProgressRecyclerBinding(ConstraintLayout root, ProgressBar progress, RecyclerView list, TextView text) {
        this.rootView = root;
        this.progressBar = progress;
        this.listView = list;
        this.titleView = text;
    }

    /**
     * Looks up progress, items and message in that order; the first one missing stops the binding
     * with a NullPointerException carrying its resource name, so later ids are not checked. The
     * root must be a ConstraintLayout or the cast throws ClassCastException.
     */
    public static ProgressRecyclerBinding bind(View root) {
        ProgressBar progress = ViewBindings.findChildViewById(root, R.id.progress);
        if (progress != null) {
            RecyclerView list = ViewBindings.findChildViewById(root, R.id.items);
            if (list != null) {
                TextView text = ViewBindings.findChildViewById(root, R.id.message);
                if (text != null) {
                    return new ProgressRecyclerBinding((ConstraintLayout) root, progress, list, text);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.message)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.items)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.progress)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
