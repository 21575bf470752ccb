/*
 * Supplies a LayoutInflater for a parent view. All four constants behave the same, because every
 * branch returns LayoutInflater.from on the parent's context, so choosing among them changes
 * nothing.
 */
package app.filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup

enum class InflaterProvider(private val case: Int) : (ViewGroup) -> LayoutInflater {
    FIRST_INFLATER(0), SECOND_INFLATER(1),
    THIRD_INFLATER(2), FOURTH_INFLATER(3);

    companion object {
        /** The inflater of the filter lists (every constant gives the parent's inflater). */
        @JvmField val INSTANCE = FIRST_INFLATER
    }

    override fun invoke(p1: ViewGroup): LayoutInflater {
        return when (case) {
            0 -> LayoutInflater.from(p1.context)
            1 -> LayoutInflater.from(p1.context)
            2 -> LayoutInflater.from(p1.context)
            else -> LayoutInflater.from(p1.context)
        }
    }
}
