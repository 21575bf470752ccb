/*
 * Row holder for a ThemeItemBinding; the root is cast to LinearLayout first, so any other root
 * type throws ClassCastException here.
 */
package app.openobject.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThemeItemBinding;

public final class LinearItemViewHolder extends RecyclerView.ViewHolder {
    public final ThemeItemBinding binding;

    public LinearItemViewHolder(ThemeItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
