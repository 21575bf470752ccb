/*
 * Forwards a tap to the adapter's listener with the bound group; both kind values do the same, and
 * a null listener ignores it.
 */
package app.ui.holders

import android.view.View
import com.weltevik.managetogether.core.models.IdeaGroup

internal class IdeaGroupClickListener(private val adapter: IdeaVoteAdapter, private val group: IdeaGroup, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(v: Any?) {
        val view: View = v as View

        when (kind) {
            0 -> adapter.listener?.invoke(group)
            else -> adapter.listener?.invoke(group)
        }
    }
}
