package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import app.state.StateStore
import app.ui.buckets.Bucket
import app.ui.buckets.BucketViewHolder
import app.ui.state.BooleanState
import app.util.DpUtils
import app.util.ListSink
import app.util.SimpleDpUtils

/**
 * Callbacks for bucket clicks (kinds 0 and 2) and for list updates (kind 1).
 */
class BucketHandler(
    private val kind: Int,
    private val holder: Any?,   // BucketViewHolder for kinds 0 and 2; DpUtils for kind 1
    private val owner: Any      // LogInViewModel for kind 0; ListSink for kind 1; BucketHandler for kind 2
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val data = p1 as Bucket
            val h = holder as BucketViewHolder
            // The bucket is shown before the title is refreshed, so the title reflects the opened
            // bucket.
            h.showBucket(data.id)
            (owner as LogInViewModel).updateTitle()
            Unit
        }
        1 -> {
            val value = p1 as List<*>
            val parentVM = owner as ListSink
            // Kind 1 requires a non-null DpUtils in holder; a null value throws here.
            val fragment = holder as DpUtils?
            fragment!!
            // SimpleDpUtils, or playback state 2 or 3, routes the list through updateState.
            // Otherwise only a completed event is set on the existing ChoiceAdapter state.
            if (fragment is SimpleDpUtils || fragment.getPlaybackState().let { it == 2 || it == 3 }) {
                parentVM.updateState(ViewModelLambda(value, 3))
            } else {
                val store = parentVM.store as StateStore
                val updatedAdapter = (store.state as ChoiceAdapter).copy(completedEvent = BooleanState(Unit))
                val liveData = store.liveData as MutableLiveData<Any?>
                // The store state is assigned before posting, so readers of state and observers of
                // liveData see the same object.
                store.state = updatedAdapter
                liveData.postValue(updatedAdapter)
            }
            Unit
        }
        else -> {
            val data = p1 as Bucket
            val vh = holder as BucketViewHolder
            val rv = vh.recyclerView
            // Remember the scroll position before the bucket is opened
            vh.layoutState = rv.layoutManager?.onSaveInstanceState()
            (owner as BucketHandler).invoke(data)
            Unit
        }
    }
}
