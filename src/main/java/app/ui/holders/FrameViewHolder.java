/*
 * RecyclerView holder built from a MultiLayoutBinding, whose root view becomes the item view.
 */
package app.ui.holders;

import app.binding.MultiLayoutBinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final MultiLayoutBinding binding;

    public FrameViewHolder(MultiLayoutBinding multiLayoutBinding) {
        // The cast requires the binding's root to be a FrameLayout; otherwise construction throws
        // ClassCastException.
        super((FrameLayout) multiLayoutBinding.rootView);
        this.binding = multiLayoutBinding;
    }
}
