/*
 * RecyclerView holder for one shop order row. It keeps the binding, whose root must be a
 * LinearLayout for the cast to succeed, and uses that root as the item view.
 */
package app.paging;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShopOrderItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ShopOrderItemBinding binding;

    public ItemViewHolder(ShopOrderItemBinding variantBinding) {
        super((LinearLayout) variantBinding.getRoot());

        binding = variantBinding;
    }
}
