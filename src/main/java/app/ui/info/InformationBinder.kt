/*
 * Binds Information rows for an adapter delegate and handles their taps. The kind-0 instance,
 * built with the holder first, sets the title text and attaches a kind-1 instance to the title
 * view. The kind-1 instance, built with the callback first, passes the holder's current item to
 * the callback. The invoke argument is ignored in both cases.
 */
package app.ui.info

import app.binding.TwoTextBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.information.InformationFunction
import app.ui.PhotoLoader
import com.weltevik.managetogether.core.models.Information

class InformationBinder : (Any?) -> Unit {
    val kind: Int
    val callback: InformationFunction
    val binding: AdapterDelegateViewBindingViewHolder<*, *>

    constructor(binding: AdapterDelegateViewBindingViewHolder<*, *>, callback: InformationFunction) {
        this.kind = 0
        this.binding = binding
        this.callback = callback
    }

    constructor(callback: InformationFunction, binding: AdapterDelegateViewBindingViewHolder<*, *>) {
        this.kind = 1
        this.binding = binding
        this.callback = callback
    }

    override fun invoke(unused: Any?) {
        when (kind) {
            0 -> {
                val holder = this.binding
                (holder.binding as TwoTextBinding).rootView.text = (holder.item as Information).title
                PhotoLoader.setOnClickAction((holder.binding as TwoTextBinding).titleView, InformationBinder(callback, holder))
            }
            else -> {
                // The item is read when the tap happens, so a rebound holder reports its new item.
                val item = this.binding.item
                callback.invoke(item as Any)
            }
        }
    }
}
