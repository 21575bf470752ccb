/*
 * Inflates the permlist_layout list screen and collects its six named children under a
 * LinearLayout root. inflate performs the lookups one after another and builds the binding only
 * once every view is found; the constructor just stores what it is given. The result holds a
 * title, a content row with two icons, the list and a footer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltevik.managetogether.R;

public final class RecyclerListBinding2 implements ViewBinding {
    public final LinearLayout contentLayout;

    public final TextView footerView;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final RecyclerView listView;

    public final LinearLayout rootView;

    public final TextView titleView;

    /**
     * Arguments are stored by position; icon1 and icon2 become iconOne and iconTwo, which inflate
     * fills from the position and search ids.
     */
    public RecyclerListBinding2(LinearLayout root, TextView title, LinearLayout linear, ImageView icon1, ImageView icon2, RecyclerView list, TextView footer) {
        this.rootView = root;
        this.titleView = title;
        this.contentLayout = linear;
        this.iconOne = icon1;
        this.iconTwo = icon2;
        this.listView = list;
        this.footerView = footer;
    }

    public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false the view is not added to container, though container, when
        // given, still supplies the root's layout params; the caller adds the root itself.
        View root = inflater.inflate(R.layout.permlist_layout, container, false);
        // Lookups run in the order title, linear, position, search, perm_list, footer, and the
        // NullPointerException names the first id that is missing, e.g. a layout without search
        // and footer reports search.
        TextView title = ViewBindings.findChildViewById(root, R.id.title);
        if (title != null) {
            LinearLayout linear = ViewBindings.findChildViewById(root, R.id.linear);
            if (linear != null) {
                ImageView icon1 = ViewBindings.findChildViewById(root, R.id.position);
                if (icon1 != null) {
                    ImageView icon2 = ViewBindings.findChildViewById(root, R.id.search);
                    if (icon2 != null) {
                        RecyclerView list = ViewBindings.findChildViewById(root, R.id.perm_list);
                        if (list != null) {
                            TextView footer = ViewBindings.findChildViewById(root, R.id.footer);
                            if (footer != null) {
                                // The cast requires the layout's root to be a LinearLayout; any
                                // other root type throws ClassCastException.
                                return new RecyclerListBinding2((LinearLayout) root, title, linear, icon1, icon2, list, footer);
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.footer)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.perm_list)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.search)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.position)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.linear)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.title)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
