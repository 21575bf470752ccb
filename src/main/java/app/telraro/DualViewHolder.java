/*
 * Recycler view holder built from a dual-item binding. Its root view becomes itemView, and the
 * holder keeps both the binding and the ParticipantAdapter passed in.
 */
package app.telraro;

import app.binding.DualItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DualViewHolder extends RecyclerView.ViewHolder {

    public final ParticipantAdapter holder;
    public final DualItemBinding binding;

    public DualViewHolder(ParticipantAdapter holder, DualItemBinding binding) {

        super(binding.getRoot());
        this.holder = holder;
        this.binding = binding;
    }
}
