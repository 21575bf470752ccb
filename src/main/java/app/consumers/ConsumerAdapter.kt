package app.consumers

import app.drafts.adapter.DraftViewModel
import app.ui.LoadingStatus
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/**
 * Rx Consumer/Action of a request step. As a Consumer it hands the value (response, error or
 * subscription) to the wrapped function. As an Action it ends the request: kind 24 takes the drafts
 * screen out of its loading state, a wrapped function is run without argument.
 */
class ConsumerAdapter(private val target: Any, private val kind: Int) : Consumer<Any>, Action {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as (Any?) -> Any?).invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            24 -> (target as DraftViewModel).loadingState.postValue(LoadingStatus.SUCCESS)
            else -> (target as () -> Any?).invoke()
        }
    }
}
