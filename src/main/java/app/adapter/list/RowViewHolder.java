/*
 * RecyclerView view holder that keeps its RecyclerListBinding2 and uses that binding's root view
 * as the item view.
 */
package app.adapter.list;

import app.binding.RecyclerListBinding2;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerListBinding2 binding;


    public RowViewHolder(RecyclerListBinding2 binding) {

        super(binding.rootView);
        this.binding = binding;
    }
}
