/*
 * Holds an AchieveItemBinding for a RecyclerView row; the binding root must be a FrameLayout, or
 * the constructor's cast fails.
 */
package achievements;

import app.binding.AchieveItemBinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final AchieveItemBinding binding;

    public FrameViewHolder(final AchieveItemBinding binding) {
        super((FrameLayout) binding.getRoot());
        this.binding = binding;
    }
}
