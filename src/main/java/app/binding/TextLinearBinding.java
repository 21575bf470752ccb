/*
 * Holds a single text view on a LinearLayout root; inflate builds the vote link row, optionally
 * adds it to the parent, then finds its text and records variant 1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltevik.managetogether.R;

public final class TextLinearBinding implements ViewBinding {
    public final TextView textView;

    public final LinearLayout rootView;

    // Which layout this binding holds; every variant has the same root type.
    public final int layoutVariant;

    public TextLinearBinding(LinearLayout root, TextView text, int i) {
        this.layoutVariant = i;
        this.rootView = root;
        this.textView = text;
    }

    /**
     * The vote's link row (item_vote_link): one text on a LinearLayout.
     */
    public static TextLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView lets the flag decide attachment; parent
        // may be null only when attachToParent is false, since addView is called on it otherwise.
        View root = inflater.inflate(R.layout.item_vote_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup happens after any attach, so a missing text_view throws while the inflated
        // row is already added to the parent.
        TextView text = root.findViewById(R.id.text_view);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_view)));
        }
        return new TextLinearBinding((LinearLayout) root, text, 1);
    }

    @Override
    public View getRoot() {
        // Every case returns the same field, so the variant has no effect on the result.
        switch (this.layoutVariant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
