package app.avatar2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAvatarBinding
import app.image.ImageLoader
import com.weltevik.managetogether.R

/**
 * The avatars offered in the avatar sheet (built by ActionDispatcher 28 for the sheet's context):
 * one image row per avatar link in [items]; a tap hands the link to [onItemClick].
 */
class AvatarAdapter(private val context: Context) : RecyclerView.Adapter<AvatarAdapter.AvatarHolder>() {

    var items: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClick: ((String) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder =
        AvatarHolder(ItemAvatarBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        val link = items[position]
        ImageLoader.load(holder.binding.icon, link, R.drawable.icon_placeholder)
        holder.itemView.setOnClickListener { onItemClick?.invoke(link) }
    }

    class AvatarHolder(val binding: ItemAvatarBinding) : RecyclerView.ViewHolder(binding.root)
}
