package app.dates

import io.reactivex.rxjava3.functions.Consumer

/** The idea request's error as an Rx Consumer: the Throwable goes to [handler] (it logs it). */
class IdeaErrorConsumer(private val handler: (Any) -> Any?, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        handler(error)
    }
}
