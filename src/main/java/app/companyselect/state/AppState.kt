package app.companyselect.state

import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.CompanyData

/** States of the pass-reason forms (company select and personal need). */
abstract class AppState : ConfigHolder()

/** A request is running: the progress dialog is shown. */
object ShowContentState : AppState()

/** The request has ended: the progress dialog is dismissed. */
object HideState : AppState()

/** The request failed with the message [data]. */
data class ErrorMessageState(val data: String) : AppState()

/** The addresses of the selected company. */
data class CompanyListState(val data: List<CompanyData>) : AppState()
