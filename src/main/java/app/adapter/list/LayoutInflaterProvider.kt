/*
 * Supplies a LayoutInflater from the parent view's context; both kind values give the same result,
 * and the companion holds one shared instance for each.
 */
package app.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup

class LayoutInflaterProvider(
    val kind: Int
) : Function1<ViewGroup, LayoutInflater> {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return when (kind) {
            0 -> {
                LayoutInflater.from(parent.context)
            }
            else -> {
                LayoutInflater.from(parent.context)
            }
        }
    }

    companion object {
        @JvmField
        val defaultInflater = LayoutInflaterProvider(0)
        @JvmField
        val themeInflater = LayoutInflaterProvider(1)
    }

}
