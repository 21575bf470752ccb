/*
 * Turns the answers of company requests into CompanyViewModel state, and is typed as a plain
 * (Any?) -> Unit so the view model can pass it to RxJava subscribe and doOnSubscribe. Kinds 0, 1
 * and 3 ignore the value and only show loading; the others cast it to BasicResponse, assign
 * viewModel.state and then push that same state through setState. Kinds 2, 4 and 5 first post
 * RequestFinishedEvent on rxBus, while 6 and the default change state only on success.
 */
package app.company

import com.weltevik.managetogether.core.models.SuggestedCompany
import app.ui.RequestFinishedEvent

import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.CompanyStatusResponse
import com.weltevik.managetogether.core.models.GaldaviaUserPreferences

/**
 * Applies the result of a company request to [viewModel]; [templateKind] selects which request it handles.
 */
class CompanyResponseHandler(private val viewModel: CompanyViewModel, private val templateKind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (templateKind) {
            0 -> { viewModel.setLoading(true) }
            1 -> { viewModel.setLoading(true) }
            2 -> {
                val response = value as BasicResponse<*, *>
                viewModel.rxBus.subject.onNext(RequestFinishedEvent)
                viewModel.state = if (response.isStatus) RequestSuccessState else RequestErrorState
                viewModel.setState(viewModel.state)
            }
            3 -> {
                viewModel.setLoading(true)
            }
            4 -> {
                val response = value as BasicResponse<*, *>
                viewModel.rxBus.subject.onNext(RequestFinishedEvent)
                // Success needs both the status flag and non-null data; it also forgets the chosen
                // suggested company.
                viewModel.state = if (response.isStatus && response.data != null) {
                    viewModel.suggestedCompany = null
                    AddCompanySuccessState((response.data as CompanyStatusResponse).status.status)
                } else {
                    // Example: isStatus true but data null lands here, the chained nulls give
                    // null, and the something_wrong string becomes the message.
                    AddCompanyErrorState((response.data as CompanyStatusResponse?)?.status?.status ?: viewModel.context.getString(R.string.something_wrong))
                }
                viewModel.setState(viewModel.state)
            }
            5 -> {
                val response = value as BasicResponse<*, *>
                viewModel.rxBus.subject.onNext(RequestFinishedEvent)
                viewModel.state = if (response.isStatus) SomeAction else Error
                viewModel.setState(viewModel.state)
            }
            6 -> {
                val response = value as BasicResponse<*, *>
                if (response.isStatus && response.data != null) {
                    viewModel.state = UserPreferencesDataState(response.data as GaldaviaUserPreferences)
                    viewModel.setState(viewModel.state)
                }
            }
            else -> {
                val response = value as BasicResponse<*, *>
                if (response.isStatus) {
                    // The default covers every kind above 6 and any negative kind; null data gives
                    // an empty list rather than leaving the state unchanged.
                    viewModel.state =
                        CompanyListDataState((response.data as List<SuggestedCompany>?) ?: emptyList())
                    viewModel.setState(viewModel.state)
                }
            }
        }
    }
}
