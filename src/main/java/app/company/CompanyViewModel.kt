package app.company

import app.commands.ExplosionCauseType
import app.repository.AppRepository as ManageTogetherRepository
import app.ui.BaseViewModel
import app.ui.RequestFactory as ElDestination
import app.ui.ConfigHolder as ViewState

import android.content.Context

import com.weltevik.managetogether.core.models.SuggestedCompany
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CompanyViewModel(val rxBus: ElDestination,
                       val networkRepository: ManageTogetherRepository,
                       val context: Context
                       ) : BaseViewModel() {

    /**
     * The state starts as LoadedResult. Handlers assign it before calling setState so that
     * createState re-reads the current value.
     */
    var state: CompanyState = LoadedResult
    var suggestedCompany: SuggestedCompany? = null
    var query: String = ""

    override fun createState(): ViewState {
        return state
    }

    fun reload() {
        router.post(ExplosionCauseType(17))
    }

    /**
     * This replaces whatever state was held, including a result that had not yet been rendered.
     */
    fun setLoading(isLoading: Boolean) {
        state = LoadingState(isLoading)
        setState(state)
    }

    /** The screens' router, under the name the company screens navigate with. */
    val navigator get() = router

    /**
     * Loads the user's approved companies and address; CompanyResponseHandler kind 6 turns them
     * into UserPreferencesDataState. The progress dialog is shown for the time of the request.
     */
    fun loadPreferences() {
        disposables.add(
            networkRepository.apiService.getGaldaviaSettings(networkRepository.prefRepository.token, ManageTogetherRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoading(true) }
                .doFinally { setLoading(false) }
                .subscribe(CompanyResponseHandler(this, 6)::invoke) { setLoading(false) }
        )
    }
}
