package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one text view on a LinearLayout root for several layouts.
 */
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

    @Override
    public View getRoot() {
        // Every branch returns the same root, so layoutVariant never changes the result.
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
