package app.company

import app.calendar2.ScreenFactory
import app.repository.AppRepository as ManageTogetherRepository
import app.ui.BaseViewModel
import app.ui.RequestFactory as ElDestination
import app.ui.ConfigHolder as ViewState

import android.content.Context
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

import com.weltevik.managetogether.core.models.SuggestedCompany
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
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
        router.replaceScreen(ScreenFactory(17))
    }

    /** The add-company screen's answer dialog was confirmed: the screen is left, as after a success. */
    fun onDialogConfirmed() = router.exit()

    /**
     * This replaces whatever state was held, including a result that had not yet been rendered.
     */
    fun setLoading(isLoading: Boolean) {
        state = LoadingState(isLoading)
        setState(state)
    }

    /**
     * Asks to join the organization [orgUuid] at the position held in [query]; CompanyResponseHandler
     * kind 4 turns the answer into AddCompanySuccessState or AddCompanyErrorState.
     */
    fun addOrganization(orgUuid: String) {
        disposables.add(
            networkRepository.apiService.addOrganization(orgUuid, query, 0, networkRepository.prefRepository.token, ManageTogetherRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { CompanyResponseHandler(this, 3).invoke(it) }
                .doOnTerminate { setLoading(false) }
                .subscribe(CompanyResponseHandler(this, 4)::invoke) { setLoading(false) }
        )
    }

    /**
     * Sends the user's new position [userPosition] in the organization [orgId] (is_update 1);
     * CompanyResponseHandler kind 5 turns the answer into SomeAction or Error.
     */
    fun sendRequest(orgId: String, userPosition: String) {
        disposables.add(
            networkRepository.apiService.updateOrganization(orgId, userPosition, 1, networkRepository.prefRepository.token, ManageTogetherRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { CompanyResponseHandler(this, 3).invoke(it) }
                .doOnTerminate { setLoading(false) }
                .subscribe(CompanyResponseHandler(this, 5)::invoke) { setLoading(false) }
        )
    }

    /** The companies found for the text typed into the company search. */
    val companiesLive = MutableLiveData<List<SuggestedCompany?>?>()

    private var searchDisposable: Disposable? = null

    /** Looks up the organizations whose name matches [phrase] (with their addresses). */
    fun searchCompanies(phrase: CharSequence?) {
        query = phrase?.toString().orEmpty()
        searchDisposable?.dispose()
        disposables.add(
            networkRepository.apiService.searchOrganizations(query, 1, ManageTogetherRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it.isStatus) companiesLive.value = it.data }, { Timber.e(it) })
                .also { searchDisposable = it }
        )
    }

    /** Forgets the company chosen in the search. */
    fun deleteCompany() {
        suggestedCompany = null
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
