package app.drafts.adapter

import android.view.View
import drafts.DraftAdapter
import com.weltevik.managetogether.core.models.DraftWrapper

class DraftClickAction(
    private val adapter: DraftAdapter,
    private val draft: DraftWrapper,
    private val kind: Int
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (kind) {
            // Kind 0 deletes by the draft's id; any other kind edits the whole wrapper.
            0 -> adapter.onCloseClick.invoke(draft.draft.draft_id)
            else -> adapter.onItemClick.invoke(draft)
        }
    }
}
