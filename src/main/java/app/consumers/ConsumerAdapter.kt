package app.consumers

import app.drafts.adapter.DraftViewModel
import app.ui.BaseViewModel
import app.ui.LoadingStatus
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/**
 * The Rx hook over an app callback that the request chains pass as subscribe hook, result, error or
 * finally: a value goes to [target] when it is a function or Consumer, an end to it when it is a
 * function of nothing or an Action. A view model as target is the hook of its own request: the
 * subscribe hook shows its loading state, the finally hook its content; kind 24 takes the drafts
 * screen out of its loading state. [kind] names the call site.
 */
class ConsumerAdapter(private val target: Any?, private val kind: Int) : Consumer<Any>, Action {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (target) {
            is Consumer<*> -> (target as Consumer<Any>).accept(value)
            is BaseViewModel -> target.showLoading()
            else -> (target as Function1<Any?, Any?>).invoke(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when {
            kind == 24 -> (target as DraftViewModel).loadingState.postValue(LoadingStatus.SUCCESS)
            target is Action -> target.run()
            target is BaseViewModel -> target.showContent()
            else -> (target as Function0<Any?>).invoke()
        }
    }
}
