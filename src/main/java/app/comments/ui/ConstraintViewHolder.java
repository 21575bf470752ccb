/*
 * Wraps a generated achievement-item binding as a RecyclerView view holder, keeping the binding so
 * adapters can reach its child views.
 */
package app.comments.ui;

import app.binding.AchieveItemBinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an {@link AchieveItemBinding}.
 **/
public final class ConstraintViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final AchieveItemBinding binding;

    public ConstraintViewHolder(@NonNull AchieveItemBinding itemView) {
        // The cast requires the binding's root to be a ConstraintLayout; any other root throws
        // ClassCastException when the holder is built.
        super((ConstraintLayout) itemView.getRoot());
        this.binding = itemView;
    }
}
