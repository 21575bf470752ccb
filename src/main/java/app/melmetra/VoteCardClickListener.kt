/*
 * Passes the item at the captured position to the adapter's onItemClickListener, giving every
 * clickMode the same treatment.
 */
package app.melmetra

import android.view.View

class VoteCardClickListener(private val adapter: MelmeTraAdapter, private val position: Int, private val clickMode : Int) : (View) -> Unit {

    override fun invoke(p1: View) {

        when (clickMode){

            1 -> adapter.onItemClickListener?.invoke(adapter.items[position])
            else -> adapter.onItemClickListener?.invoke(adapter.items[position])
        }
    }
}
