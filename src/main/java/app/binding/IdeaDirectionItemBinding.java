/*
 * Holds the root, title and text views of one card layout, plus an int variant that this class
 * only stores. inflate looks up both text views by id and throws with the resource name if either
 * is missing. It always records variant 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * One binding type for the cards with a title and a text.
 */
public final class IdeaDirectionItemBinding implements ViewBinding {
    public final View rootView;

    public final TextView tvTitle;

    public final TextView tvText;

    // Selects which layout this binding holds.
    public final int layoutVariant;

    public IdeaDirectionItemBinding(View root, TextView tvTitle, TextView tvText, int variant) {
        this.rootView = root;
        this.tvTitle = tvTitle;
        this.tvText = tvText;
        this.layoutVariant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IdeaDirectionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.idea_direction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // require throws at the first missing id, so a layout lacking both views reports tv_title.
        TextView title = require(root, R.id.tv_title);
        TextView text = require(root, R.id.tv_text);
        // Variant 0 is the only value this class produces itself; other values arrive only through
        // the public constructor.
        return new IdeaDirectionItemBinding(root, title, text, 0);
    }

    /**
     * T is inferred from the assignment target, so a view of another class fails at the caller's
     * assignment with ClassCastException, not inside this method.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
