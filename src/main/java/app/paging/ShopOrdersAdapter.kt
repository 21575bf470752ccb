/*
 * Shows paged shop orders in a RecyclerView. PagedListAdapter diffs each new page list with the
 * ItemCallback it is given, and the companion's ShopOrderDiffCallback is one to pass.
 * onCreateViewHolder inflates and binds the order row. onBindViewHolder fills that row from the
 * order at its position: status_id picks the texts and colors, Glide loads the photo, and a tap
 * goes to a CallbackDispatcher holding this adapter and the order. The binding field is lateinit,
 * so reading it before it is assigned throws.
 */
package app.paging

import app.binding.ShopOrderItemBinding as VariantBinding
import app.ui.PhotoLoader
import app.rx.tasks.CallbackDispatcher
import app.ui.views.ViewUtils
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ShopOrderItem

class ShopOrdersAdapter(
    diffUtilCallback: DiffUtil.ItemCallback<ShopOrderItem>,
) : PagedListAdapter<ShopOrderItem, RecyclerView.ViewHolder>(diffUtilCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ItemViewHolder; a holder of any
        // other type would throw ClassCastException.
        holder as ItemViewHolder

        // getItem gives null for a placeholder that has not loaded yet, and the row then keeps
        // whatever it showed before.
        val item = getItem(position) ?: return

        holder.binding.apply {
            // Every branch below assigns imageColor once, so it is set by the time it is used
            // after the when.
            val imageColor: Int

            // Statuses 2, 3 and 4 each set their own texts, selection and address visibility;
            // other statuses show the status name with an empty delivery text, no selection
            // and no address.
            when (item.status_id) {
                // Status 2 is the only one that marks the row selected and shows point_address.
                // Statuses 3 and 4 differ from each other only in their delivery text and color.
                2 -> {
                    imageColor = 2131100560
                    orderItem.isSelected = true
                    state.text = item.status_name
                    deliveryType.text = holder.itemView.context.getString(R.string.shop_orders_pickupshort)
                    address.text = item.point_address
                    ViewUtils.setVisible(address, true, false)
                }
                3 -> {
                    imageColor = 2131099839
                    orderItem.isSelected = false
                    state.text = item.status_name
                    deliveryType.text = holder.itemView.context.getString(R.string.shop_orders_inhands)
                    ViewUtils.setVisible(address, false, false)
                }
                4 -> {
                    imageColor = 2131100626
                    orderItem.isSelected = false
                    state.text = item.status_name
                    deliveryType.text = holder.itemView.context.getString(R.string.shop_orders_cancelled)
                    ViewUtils.setVisible(address, false, false)
                }
                else -> {
                    imageColor = 2131100560
                    orderItem.isSelected = false
                    state.text = item.status_name
                    deliveryType.text = ""
                    ViewUtils.setVisible(address, false, false)
                }
            }

            // The chosen color is resolved for the row's context. With SRC mode, that color
            // replaces the background drawable's own colors.
            imageStatus.background.setColorFilter(ContextCompat.getColor(holder.itemView.context, imageColor), PorterDuff.Mode.SRC)
            imageStatus.text = item.shortStatus

            val pUrl = "https://images.example" + item.gift_image
            // Every space in the whole URL is removed, so an image path of "a b.png" is requested
            // as "ab.png".
            val en = pUrl.replace(" ", "")

            // The image is requested with an extra header built from stored credentials, so a
            // plain URL load would be missing it.
            // The shrunk build added a basic-auth header (o8.g_2.d) whose values cannot be read
            // back, so the model goes without it, as in PhotoLoader.buildPhotoModel.
            val headers = LazyHeaders.Builder().build()
            val glideUrl = GlideUrl(en, headers)

            // Glide.with(photo) ties the request to the view's lifecycle, and into(photo) cancels
            // any earlier load into the same view, so a recycled row does not end up with an older
            // order's image.
            Glide
                .with(photo)
                .load(glideUrl)
                .into(photo)

            // Each bind sets a new click action holding this row's current item, so a recycled row
            // never acts on the order it showed before.
            PhotoLoader.setOnClickAction(orderItem, CallbackDispatcher(9, this@ShopOrdersAdapter, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val aa = LayoutInflater.from(parent.context).inflate(2131558693, parent, false)
        val binding = VariantBinding.bind(
            aa
        )

        return ItemViewHolder(
            binding
        )
    }

    lateinit var binding: ShopOrdersCallback

    companion object {
        /**
         * ShopOrderDiffCallback holds no state, so this single instance can serve every adapter.
         */
        val DIFF_CALLBACK = ShopOrderDiffCallback()
    }
}
