/*
 * Bind block for the co-author delegate: it registers an AvatarBinder in kind 0 on each holder,
 * carrying the size flag, overflow count and click.
 */
package app.adapter.item

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class OverflowDelegate(private val large: Boolean, private val count: Int, private val onClick: (() -> Any?)?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(p1 as AdapterDelegateViewBindingViewHolder<*, *>) {
            bind(AvatarBinder(large, this, count, onClick, 0))
        }
    }
}
