/*
 * Adapts one `Any`-typed callback to several response shapes, with `kind` selecting how `value` is
 * unwrapped before the callback runs. Branches that read a `BasicResponse` cast its data to the
 * expected model. Kinds 4, 8, 10 and the default branch pass an empty list when that data is null.
 * The other `BasicResponse` kinds skip the call entirely in that case.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.ExternalCalvaDorResponse
import com.weltevik.managetogether.core.models.ExternalEventsResponse
import com.weltevik.managetogether.core.models.ExternalTripEventsResponse
import com.weltevik.managetogether.core.models.PersonalQrListResponse
import com.weltevik.managetogether.core.models.PeldaNoWorkersResponse

class ResponseCallback(val kind: Int, val callback: ((Any) -> Unit)?) : Function1<Any, Unit> {
    override fun invoke(value: Any) { when (kind) {
        // Null data or a null callback means nothing is called; kinds 5, 6 and 7 follow the same
        // rule.
        0 -> {
            ((value as BasicResponse<*, *>).data as PersonalQrListResponse?)?.let {
                callback?.let { it1 -> it1(it) }
            }
        }
        // Kinds 1, 2, 3 and 9 pass `value` straight through after a cast. They assert the callback
        // with `!!`, which throws `NullPointerException` when it is null.
        1 -> callback!!(value as Int)
        2 -> callback!!(value as View)
        3 -> callback!!(value as AppCompatDialogFragment)
        // Null data yields `listOf()` rather than a skip, so a response with null data calls the
        // callback with an empty list.
        4 -> callback!!(((value as BasicResponse<*, *>).data as ExternalTripEventsResponse?)?.let { response ->
            response.events
        } ?: listOf<Any?>())
        5 -> {
            ((value as BasicResponse<*, *>).data as PersonalQrListResponse?)?.let {
                callback?.let { it1 -> it1(it) }
            }
        }
        6 -> {
            ((value as BasicResponse<*, *>).data as List<*>?)?.let {
                callback?.let { it1 -> it1(it) }
            }
        }
        7 -> {
            ((value as BasicResponse<*, *>).data as PeldaNoWorkersResponse?)?.let {
                callback?.let { it1 -> it1(it) }
            }
        }
        8 -> {
            (value as BasicResponse<*, *>).run {
                // Same empty-list fallback as kind 4, but a null callback is skipped here instead
                // of asserted.
                callback?.let { it1 -> it1(((data as ExternalCalvaDorResponse?)?.let { response ->
                    response.services
                } ?: listOf<Any?>())) }
            }
        }
        9 -> callback!!(value as List<*>)
        // Unwraps exactly like the default branch below, but tolerates a null callback, which the
        // default branch asserts with `!!`.
        10 -> {
            (value as BasicResponse<*, *>).run {
                callback?.let { it1 -> it1(((data as ExternalEventsResponse?)?.let { response ->
                    response.events
                } ?: listOf<Any?>())) }
            }
        }
        else -> callback!!(((value as BasicResponse<*, *>).data as ExternalEventsResponse?)?.let { response ->
            response.events
        } ?: listOf<Any?>())
    }
}
}
