package app.pass.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGaldaviaQrBinding

/**
 * Holder of one pass (QR) row; GaldaviaQrAdapter binds its texts.
 */
class GaldaviaQrViewHolder(val binding: ItemGaldaviaQrBinding) : RecyclerView.ViewHolder(binding.root)
