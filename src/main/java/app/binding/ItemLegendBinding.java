package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One binding type for the legend and category rows: an icon and a text on a LinearLayout root.
 */
public final class ItemLegendBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView imageView;

    public final TextView textView;

    // Selects which layout this binding holds.
    public final int layoutVariant;

    public ItemLegendBinding(LinearLayout root, ImageView imageView, TextView textView, int variant) {
        this.rootView = root;
        this.imageView = imageView;
        this.textView = textView;
        this.layoutVariant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
