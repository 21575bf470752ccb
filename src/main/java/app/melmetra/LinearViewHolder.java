/*
 * Holds a VariantBinding and hands its container view, cast to LinearLayout, to RecyclerView as
 * this holder's item view.
 */
package app.melmetra;

import app.binding.VariantBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final VariantBinding binding;

    public LinearViewHolder(VariantBinding variantBinding) {
        super((LinearLayout) variantBinding.container);
        this.binding = variantBinding;
    }
}
