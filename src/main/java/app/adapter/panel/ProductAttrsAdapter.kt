/*
 * Shows each ProductAttrs entry as a name and value row inflated from product_attrs_item. Callers
 * fill the public items list directly and then call a notify method themselves, as
 * OrderActionHandler does.
 */
package app.adapter.panel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ProductAttrs
import app.binding.ProductAttrsItemBinding

class ProductAttrsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product_attrs_item, parent, false)
        val binding = ProductAttrsItemBinding.bind(view)
        return PanelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as PanelViewHolder).binding
        // items is typed Any, so an entry that is not ProductAttrs throws ClassCastException when
        // its row is bound.
        val item = items[position] as ProductAttrs
        binding.nameText.text = item.attr_name
        binding.valueText.text = item.attr_val
    }

    override fun getItemCount() = items.size
}
