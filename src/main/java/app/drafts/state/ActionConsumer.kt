/*
 * Adapts plain callback objects to RxJava's Consumer and BiFunction, so one class can be passed as
 * an onNext, error, doOnSubscribe or combiner argument. The type code picks the class the host is
 * cast to, so a code paired with a host of another class throws ClassCastException when called.
 */
package app.drafts.state

import achievements.ProfileResultHandler
import presentation.cabinet.CabinetModules
import com.weltevik.managetogether.core.models.ProfileInfo
import app.lanvonia.LanvoNiaCallback
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import app.calendar.dialog.ProfileCombiner as ProfileInfoCombiner

class ActionConsumer(
    private val host: Function<*>,
    private val type: Int
) : Consumer<Any>, BiFunction<Any, Any, ProfileInfo> {
    // Forwards the value to the wrapped callback, whose class depends on the type
    override fun accept(obj: Any) {
        when (type) {
            0, 3, 6, 9, 18, 20, 22 -> (host as CabinetModules).invoke(obj)
            // Type 4, used by DraftsViewModel for bus events, falls in this group, so its host
            // must be a ResponseHandler.
            1, 2, 4, 5, 7, 8, 10, 11, 12, 13 -> (host as ResponseHandler).invoke(obj)
            15, 16, 17, 19, 21, 23, 24, 25, 26, 27, 28 -> (host as ProfileResultHandler).invoke(obj)
            else -> (host as LanvoNiaCallback).invoke(obj)
        }
    }

    override fun apply(p0: Any, p1: Any): ProfileInfo {
        return (host as ProfileInfoCombiner).invoke(p0, p1) as ProfileInfo
    }
}
