package app.company

// The names the company screens, CompanyViewModel and CompanyResponseHandler use for their states.
typealias CompanyState = GaldaviaState
typealias AddCompanySuccessState = GaldaviaAddCompanySuccessState
typealias AddCompanyErrorState = GaldaviaAddCompanyErrorState
typealias CompanyListDataState = GaldaviaCompanyListDataState
typealias UserPreferencesDataState = GaldaviaUserPreferencesDataState

/** Initial state: nothing requested yet. */
object LoadedResult : GaldaviaState()

/** Shows the progress dialog while [loading] is true and dismisses it otherwise. */
data class LoadingState(val loading: Boolean) : GaldaviaState()

/** A company request ended with a true status. */
object RequestSuccessState : GaldaviaState()

/** A company request ended with a false status. */
object RequestErrorState : GaldaviaState()

/** The company details request succeeded: the details screen reloads. */
object SomeAction : GaldaviaState()

/** The company details request failed: the details screen shows the error dialog. */
object Error : GaldaviaState()

typealias AppError = SomeAction
typealias ErrorState = Error
