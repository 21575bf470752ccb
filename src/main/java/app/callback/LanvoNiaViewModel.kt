package app.callback

import io.reactivex.rxjava3.functions.Consumer

/**
 * An Rx consumer that hands every value (subscription, result or error) to [consumer]; [kind] names
 * the call site (20/21 loading the addresses, 26-28 saving them) and does not change what is done.
 */
class LanvoNiaViewModel(private val consumer: (Any?) -> Any?, private val kind: Int) : Consumer<Any> {

	override fun accept(data: Any) {
		consumer.invoke(data)
	}

}
