/*
 * Wraps one of several handler objects so it can be passed as an RxJava Consumer, Action or
 * BiFunction, or as a Play services OnSuccessListener. The kind given at construction decides
 * which type accept casts the wrapped object to, while the other three entry points each expect
 * one fixed type. A wrapped object that does not match the type expected for the call fails with a
 * ClassCastException.
 */
package app.peldano

import app.calendar.dialog.DispatchLambda
import app.calendar.dialog.ProfileCombiner
import app.callbacks.ResponseCallback
import app.common.CommonAction
import app.home.HomeEventHandler
import app.state2.StateAction
import app.state2.StateViewModel
import app.ui.DefaultConfigMode
import app.vote2.ActionLambda
import com.weltevik.managetogether.core.models.ProfileInfo
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer

// kind selects which wrapped callback the consumer is and how it is called
class ModerationCallbackAdapter(private val consumer: Any, private val kind: Int) : Consumer<Any>, Action, BiFunction<Any, Any, ProfileInfo>, OnSuccessListener<Any> {

	override fun accept(data: Any) {
		when (kind) {
			// Kinds 0 and 4 go to ModerationFlagHandler and 1 to ModerationResultHandler; a kind
			// not listed falls through to HomeEventHandler.
			0, 4 -> { (consumer as ModerationFlagHandler).invoke(data)	}
			1 -> { (consumer as ModerationResultHandler).invoke(data) }
			2 -> { (consumer as ActionLambda).invoke(data) }
			3, 6, 9, 13, 17, 18, 19, 22, 26, 28 -> { (consumer as CommonAction).invoke(data) }
			5, 8 -> { (consumer as ResponseCallback).invoke(data) }
			7 -> { (consumer as DispatchLambda).invoke(data) }
			10, 12 -> { (consumer as StateAction).invoke(data) }
			14 -> {
				(consumer as CommonAction).invoke(data)
			}
			else -> { (consumer as HomeEventHandler).invoke(data) }
		}
	}

	override fun onSuccess(data: Any) {
		(consumer as HomeEventHandler).invoke(data)
	}

	/**
	 * Used as a completion action: posts FIRST as the wrapped StateViewModel's config mode.
	 */
	override fun run() {
		(consumer as StateViewModel).configMode.postValue(DefaultConfigMode.FIRST)
	}

	override fun apply(p1: Any, p2: Any): ProfileInfo {
		// The combiner's result is cast to ProfileInfo, so it must return one.
		return (consumer as ProfileCombiner).invoke(p1, p2) as ProfileInfo
	}

}
