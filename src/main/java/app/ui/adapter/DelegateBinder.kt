/*
 * Installs the bind step on an adapter-delegate holder: an ItemBinder of kind 0 when kind is 0,
 * otherwise one of kind 2, both sharing the callback.
 */
package app.ui.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class DelegateBinder(@JvmField val kind: Int, callback: (Any?) -> Any?) : (Any?) -> Unit {
    @JvmField
    val callback: (Any?) -> Any? = callback

    override fun invoke(value: Any?) {
        val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
        when (kind) {
            0 -> holder.bind(ItemBinder(holder, callback, 0))
            else -> holder.bind(ItemBinder(holder, callback, 2))
        }
    }
}
