/*
 * Carries out the steps of DraftsViewModel's requests as a one-argument function, with the type
 * code picking the step: start a load, toggle loading, navigate or post a new state. Result
 * branches cast the argument to BasicResponse and store the new state in host.uiState before
 * setState, so createState returns it later. Codes 2 and 5 run the same body, and any code above 8
 * posts a reason list.
 */
package app.drafts.state

import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.CompanyAddress
import com.weltevik.managetogether.core.models.GaldaviaReason
import com.weltevik.managetogether.core.models.GeneratedQR
import com.weltevik.managetogether.core.models.ReasonsResponse
import timber.log.Timber
import app.solbebex.GaldaviaCompanyAddressesDataState
import app.solbebex.GaldaviaQrCreateErrorMessageState
import app.solbebex.GaldaviaReasonListDataState
import app.screens.QrScreenFactory

class ResponseHandler(
    private val host: DraftsViewModel,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (type) {
            0 -> host.loadDrafts()
            1 -> host.setLoading(true)
            2 -> {
                val response = obj as BasicResponse<*, *>
                // Navigates only when status is true, data is present and status_id equals 1; a
                // response with status_id 2, for example, falls through to the error state.
                if (response.status && response.data != null && (response.data as GeneratedQR).status_id == 1) {
                    host.router.navigateTo(
                        QrScreenFactory((response.data as GeneratedQR).out_hash,
                            (response.data as GeneratedQR).out_code_number, true))
                } else {
                    // Uses the server's status text when data exists, else the common failure
                    // string, so the message is never null.
                    val initState = GaldaviaQrCreateErrorMessageState((response.data as GeneratedQR?)?.status
                        ?: host.context.getString(R.string.galdavia_qr_create_failed_common))
                    host.uiState = initState
                    host.setState(initState)
                }
            }
            3 -> {
                // A null list becomes an empty one, so the state always holds a list.
                val addresses = (obj as BasicResponse<*, *>).data as List<CompanyAddress>?
                val initState = GaldaviaCompanyAddressesDataState(addresses ?: emptyList())
                host.uiState = initState
                host.setState(initState)
            }
            4 -> {
                host.setLoading(true)
            }
            5 -> {
                val response = obj as BasicResponse<*, *>
                if (response.status && response.data != null && (response.data as GeneratedQR).status_id == 1) {
                    host.router.navigateTo(
                        QrScreenFactory((response.data as GeneratedQR).out_hash,
                            (response.data as GeneratedQR).out_code_number, true))
                } else {
                    val initState = GaldaviaQrCreateErrorMessageState((response.data as GeneratedQR?)?.status
                        ?: host.context.getString(R.string.galdavia_qr_create_failed_common))
                    host.uiState = initState
                    host.setState(initState)
                }
            }
            6 -> {
                host.setLoading(true)
            }
            7 -> {
                host.setLoading(false)
                // A null ReasonsResponse leaves liveState at its previous value; loading is
                // switched off first either way.
                val reasons = (obj as BasicResponse<*, *>).data as ReasonsResponse?
                if (reasons != null) {
                    host.liveState.value = reasons
                }
            }
            8 -> {
                host.setLoading(false)
                // Reached from the error callbacks, where the argument is a Throwable; this branch
                // only logs it.
                Timber.e(obj as Throwable)
            }
            else -> {
                val reasons = (obj as BasicResponse<*, *>).data as List<GaldaviaReason>?
                val initState = GaldaviaReasonListDataState(reasons ?: emptyList())
                host.uiState = initState
                host.setState(initState)
            }
        }
    }

}
