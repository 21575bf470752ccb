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
import io.reactivex.rxjava3.core.Single
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.DirectionIdea
import com.weltevik.managetogether.core.models.DirectionResponse

class DatesViewModel(val rxBus: RequestFactory, val networkRepository: AppRepository, val context: Context): BaseViewModel() {
	val loadingSubject = SingleLiveEvent()
	val errorSubject = SingleLiveEvent()
	val retrySubject = SingleLiveEvent()
	val statusLiveData = MutableLiveData<LoadState>()
    val emptySubject = SingleLiveEvent()
	/** The screen state, as the loading callbacks set it (CallbackAction, ProxyRetentionSaver). */
	@JvmField
	var state: LoadedResult = SessionState(false)
	var currentState: LoadedResult by this::state

	/** Makes [value] the screen's state and shows it. */
	fun applyState(value: LoadedResult) {
		currentState = value
		setState(value)
	}
	lateinit var pagedList: LiveData<PagedList<Any>>
	var projectId: String = ""

	override fun onNoNetwork() {
		router.navigateTo(NoNetworkScreen(false))
	}

	override fun createState() = currentState

      fun createPagedList() {
        val dataSourceFactory = DatesSourceFactory(this)
        val config = PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(20).setPrefetchDistance(1).build()
        pagedList = LivePagedListBuilder<Int, Any>(dataSourceFactory, config).setBoundaryCallback(ChoiceAdapter(this)).build()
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
					callback(GotData(appResponse.data))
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

	/** The direction screen's states, the view model's own: SessionState while a request runs, MessageState or ErrorState of a sent idea. */
	val dataListLiveData get() = stateLiveData
	/** The ideas of the project, page by page (direction screen, idea and expert stages). */
	lateinit var dataList: LiveData<PagedList<DirectionIdea>>
	var crowdId: String = ""
	val appContext: Context get() = context
	val eventBus: RequestFactory get() = rxBus
	/** A message and its kind (0 asks with a cancel button, 1 is a notice) for the direction screen. */
	val dialogMessage: SingleLiveEvent get() = retrySubject

	/** Whether the user may rate: only a logged-in user. */
	inner class Access {
		fun isGranted() = preferences.isLoggedIn
	}

	fun getAccess() = Access()

	@JvmName("routerOf")
	fun getRouter() = router

	/** Runs [task] when the device is online, else shows the no-network screen. */
	fun launchRequest(context: Context, task: () -> Any?) = runIfConnected(context, task)

	fun loadDirectionIdeas() {
		dataList = LivePagedListBuilder(DirectionIdeasSourceFactory(this), PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(20).build()).build()
	}

	fun loadGroupSounds() = loadDirectionIdeas()

	/** Loads the direction of [directionId]; the response goes to loadingSubject. */
	fun loadDirection(directionId: String) {
		crowdId = projectId
		loadDirectionResponse(networkRepository.apiService.getDirection(projectId, directionId, AppRepository.deviceName()), loadingSubject)
	}

	/** Loads the direction's groups for the logged-in user; the response goes to errorSubject. */
	fun loadGroupIdeas(directionId: String) {
		loadDirectionResponse(networkRepository.apiService.getDirectionWithToken(projectId, directionId, networkRepository.prefRepository.token, AppRepository.deviceName()), errorSubject)
	}

	private fun loadDirectionResponse(request: Single<BasicResponse<DirectionResponse, Void>>, target: SingleLiveEvent) {
		addDisposable(request
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { dataListLiveData.value = SessionState(true) }
			.doFinally { dataListLiveData.value = SessionState(false) }
			.subscribe({ target.value = it.data }, { throwable ->
				Timber.e(throwable)
				dataListLiveData.value = ErrorState(throwable.message.orEmpty())
			}))
	}

	/** Loads one page of the project's ideas for the paged list. */
	fun loadIdeasPage(page: Int, callback: (List<DirectionIdea>) -> Unit) {
		addDisposable(networkRepository.apiService.getProjectIdeas(projectId, page, 20, null, networkRepository.prefRepository.token, AppRepository.deviceName())
			.subscribeOn(Schedulers.io())
			.subscribe({ callback(it.data) }, { throwable -> Timber.e(throwable) }))
	}
}
