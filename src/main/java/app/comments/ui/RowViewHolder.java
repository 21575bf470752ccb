/*
 * Wraps a generated image-row binding as a RecyclerView view holder, passing its root view to the
 * base holder and keeping the binding.
 */
package app.comments.ui;

import app.binding.ImageRowBinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an {@link ImageRowBinding}.
 **/
@SuppressWarnings("ConstantConditions")
public final class RowViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final ImageRowBinding binding;

    public RowViewHolder(@NonNull ImageRowBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;
    }
}
