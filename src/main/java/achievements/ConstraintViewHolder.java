/*
 * Holds a ThemeItemBinding for a RecyclerView row; the binding root must be a ConstraintLayout, or
 * construction fails on the cast.
 */
package achievements;

import app.binding.ThemeItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final ThemeItemBinding binding;

    public ConstraintViewHolder(final ThemeItemBinding binding) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;
    }
}
