/*
 * Holds a TextView that is itself the layout's root together with a second TextView, both passed
 * in by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView titleView;

    public TwoTextBinding(TextView root, TextView title) {
        this.rootView = root;
        this.titleView = title;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
