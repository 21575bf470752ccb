/*
 * Holds the digital account screen's state and runs its two network loads, card details and the
 * category list. Both loads subscribe through CardResponseHandler modes, so loading, card state,
 * the stored card number and categories are all written back here. A successful card load triggers
 * the category load. Filtering, and navigation to linked systems and open-data categories, go
 * through the router.
 */
package app.models

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.dialog.DispatchRunnable
import app.messages2.ActionTask
import app.belvatix.BelvaTixCallbacks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.repository.AppRepository
import app.repository.SessionStorage
import app.screens.EventsScreen
import app.screens.ScreenFactory
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.SingleLiveEvent
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.OpenDataCategory

class DigitalAccountViewModel(networkRepository: AppRepository) : BaseViewModel() {
    val networkRepository: AppRepository
    /**
     * Returned by createState, so it must be updated before setState for the published state to
     * match.
     */
    var currentState: ValueBase
    /**
     * Written with postValue in setLoading, so callers on any thread can update it.
     */
    val loadingState: MutableLiveData<LoadState>
    /** The screen state, under the name the account observer reads it by. */
    val state get() = stateLiveData
    /** The session, where the digital account's link is kept. */
    val authRepository: SessionStorage get() = preferences
    /**
     * Carries one-shot action results such as CardSuccess, MessageState and ErrorElse.
     */
    val actionEvents: SingleLiveEvent
    val categories: MutableLiveData<List<*>>

    init {
        this.networkRepository = networkRepository
        this.currentState = NoValue.INSTANCE
        this.loadingState = MutableLiveData<LoadState>()
        this.actionEvents = SingleLiveEvent()
        this.categories = MutableLiveData<List<*>>()
    }

    override fun createState(): ConfigHolder {
        return this.currentState
    }

    /**
     * Mode 0 raises loading when subscribed, mode 6 stores or clears the card, and errors go to a
     * separate callback.
     */
    fun fetchCardDetails() {
        val repository = networkRepository
        // Runs on the IO scheduler and delivers results on the main thread.
        val single = repository.apiService.getPersonalCard(repository.prefRepository.token, AppRepository.deviceName())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        disposables.add(
            single.observeOn(AndroidSchedulers.mainThread())
                .doFinally(FlagRunner(this, 2))
                .doOnSubscribe { CardResponseHandler(this, 0).invoke(it) }
                .subscribe({ CardResponseHandler(this, 6).invoke(it) }, { BelvaTixCallbacks(29).invoke(it) })
        )
    }

    /**
     * No scheduler is set here, so threading follows loadActiveFilters; mode 7 falls into the
     * handler's default branch and raises loading.
     */
    fun fetchDigitalAccount() {
        val single = networkRepository.loadActiveFilters()
        disposables.add(
            single.doFinally(FlagRunner(this, 3))
                .doOnSubscribe { CardResponseHandler(this, 7).invoke(it) }
                .subscribe({ CardResponseHandler(this, 1).invoke(it) }, { BelvaTixCallbacks(25).invoke(it) })
        )
    }

    public fun linkExternalSystem(digitalExternalSystems: DigitalExternalSystems, categoryIndex: Int) {
        router.navigateTo(EventsScreen(digitalExternalSystems, categoryIndex))
    }

    /**
     * Does nothing until categories has a value; otherwise the filter task runs on the main thread
     * after a one-second delay, and each call posts its own task.
     */
    public fun filterCategories(query: String?) {
        (categories.value)?.let {
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(ActionTask(it, query, this, 10), 4), 1000L)
        }
    }

    public fun requestOpenDataCategory() {
        router.navigateTo(ScreenFactory(OpenDataCategory(), false, 2))
    }

    /**
     * true maps to AlternateConfigMode and false to DefaultConfigMode.SECOND.
     */
    public fun setLoading(isLoading: Boolean) {
        loadingState.postValue(
            if (isLoading) AlternateConfigMode
            else DefaultConfigMode.SECOND
        )
    }
}
