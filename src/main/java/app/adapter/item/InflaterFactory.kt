/*
 * Returns a LayoutInflater for the context of the ViewGroup it is given. Both kinds do the same
 * thing, and the arity value is not kept.
 */
package app.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup

class InflaterFactory(arity: Int, private val kind: Int) : (Any?) -> LayoutInflater {
    override fun invoke(p1: Any?): LayoutInflater {
        return when (kind) {
            0 -> LayoutInflater.from((p1 as ViewGroup).context)
            else -> LayoutInflater.from((p1 as ViewGroup).context)
        }
    }

    companion object {
        /**
         * Shared instances; CommentAdapter passes first as the layoutInflater of its co-author
         * delegate.
         */
        @JvmField
        val first = InflaterFactory(1, 0)

        @JvmField
        val second = InflaterFactory(1, 1)
    }

}
