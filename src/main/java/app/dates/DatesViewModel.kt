package app.dates

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.datessource.DatesSourceFactory
import app.repository.AppRepository
import app.screens.NoNetworkScreen
import app.ui.BaseViewModel
import app.ui.LoadState
import app.ui.DefaultConfigMode
import app.ui.RequestFactory
import app.ui.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class DatesViewModel(val rxBus: RequestFactory, val networkRepository: AppRepository, val context: Context): BaseViewModel() {
	val loadingSubject = SingleLiveEvent()
	val errorSubject = SingleLiveEvent()
	val retrySubject = SingleLiveEvent()
	val statusLiveData = MutableLiveData<LoadState>()
    val emptySubject = SingleLiveEvent()
	var currentState: LoadedResult = SessionState(false)
	lateinit var pagedList: LiveData<PagedList<DatesData.OrderDate>>
	var projectId: String = ""

	override fun onNoNetwork() {
		router.navigateTo(NoNetworkScreen(false))
	}

	override fun createState() = currentState

      fun createPagedList() {
        val dataSourceFactory = DatesSourceFactory(this)
        val config = PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(20).setPrefetchDistance(1).build()
        pagedList = LivePagedListBuilder<Int, DatesData.OrderDate>(dataSourceFactory, config).setBoundaryCallback(ChoiceAdapter(this)).build()
    }

    fun loadPage(page: Int, loading: Boolean, callback: (LoadedResult) -> Unit) {
		addDisposable(networkRepository.getDates(projectId, page, 20, "dates")
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe {
				if (loading) loadingSubject.value = true
			}
			.doFinally {
				if (loading) loadingSubject.value = false
			}
			.subscribe(
				{ appResponse ->
					callback(GotData(appResponse.obj))
				},
				{ throwable ->
					Timber.e(throwable)
				})
		)

	}

	/** Loads the project's card, stages and directions (IdeaResponseHandler 6 and 7, the end posts SECOND). */
	fun loadIdea() {
		addDisposable(networkRepository.apiService.getIdeasByProject(projectId, AppRepository.deviceName())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { IdeaResponseHandler(6, this).invoke(it) }
			.doFinally { statusLiveData.postValue(DefaultConfigMode.SECOND) }
			.subscribe({ IdeaResponseHandler(7, this).invoke(it) }, { throwable -> Timber.e(throwable) }))
	}
}
