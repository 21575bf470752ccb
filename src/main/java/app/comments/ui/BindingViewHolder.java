/*
 * Wraps a generated comment-row binding as a RecyclerView view holder, giving its root view to the
 * base holder and keeping the binding for typed access.
 */
package app.comments.ui;

import app.binding.CommentRowBinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a {@link CommentRowBinding}.
 **/
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final CommentRowBinding binding;
    public BindingViewHolder(@NonNull CommentRowBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;
    }
}
