package app.companyselect.state

import app.solbebex.GaldaviaQrCreateErrorMessageState
import app.solbebex.HashSetTypeToken
import com.weltevik.managetogether.core.models.CompanyData
import propuskstate.GaldaviaLoadingState
import propuskstate.GaldaviaNotLoadingState

/**
 * States of the pass-reason forms (company select and personal need): the states their shared
 * DraftsViewModel sets (ResponseHandler), under the names the forms' observer reads.
 */
typealias AppState = HashSetTypeToken

/** A request is running: the progress dialog is shown. */
typealias ShowContentState = GaldaviaLoadingState

/** The request has ended: the progress dialog is dismissed. */
typealias HideState = GaldaviaNotLoadingState

/** The request failed with the message [data]. */
typealias ErrorMessageState = GaldaviaQrCreateErrorMessageState

/** The addresses of the selected company. */
data class CompanyListState(val data: List<CompanyData>) : AppState()
