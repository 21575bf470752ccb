/*
 * Covers TaggedValue as an observer that maps a Single's value and passes it on, and as a holder
 * of a named value.
 */
package app.common

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Test

class TaggedValueTest {

    @Test fun mapStepHandsTheMappedValueOnAndAFailingMapperEndsInOnError() {
        val ok = TestObserver<Any>()
        // 2 maps to 2 × 10 = 20, which reaches the downstream observer.
        Single.just(2).subscribe(TaggedValue(21, ok, Function<Any, Any> { (it as Int) * 10 }))
        ok.assertValue(20)

        val failed = TestObserver<Any>()
        // An exception thrown by the mapper reaches the downstream observer as onError.
        Single.just(2).subscribe(TaggedValue(21, failed, Function<Any, Any> { throw IllegalStateException("bad") }))
        failed.assertError(IllegalStateException::class.java)
    }

    @Test fun eventValueIsTheNamedPairTheAnalyticsSend() {
        assertEquals("eco_action_id" to 5, TaggedValue(6, "eco_action_id", 5).pair)
    }
}
