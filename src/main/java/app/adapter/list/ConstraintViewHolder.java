/*
 * RecyclerView view holder that keeps its ThemeItemBinding; the binding's root view, cast to
 * ConstraintLayout, becomes the item view.
 */
package app.adapter.list;

import app.binding.ThemeItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {

    public final ThemeItemBinding binding;


    public ConstraintViewHolder(ThemeItemBinding binding) {

        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
