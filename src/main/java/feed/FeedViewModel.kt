package feed

import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import timber.log.Timber
import app.messages2.PlaceholderHolder
import app.repository.AppRepository
import app.rx.SchedulerProvider
import app.rx.UiScheduler
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.ExternalSystemRequest

class FeedViewModel(private val networkRepository: AppRepository) : BaseViewModel() {

    override fun createState(): ConfigHolder = pagingState
    private val pagingState = PlaceholderHolder()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    fun loadPage(page: Int, callback: (List<FeedItemModel>) -> Unit) {
        // Every request asks for ten items from the "esop" system; the page argument is passed
        // through as given.
        val disposable = networkRepository.getTasks(ExternalSystemRequest("esop", page, 10))
            .subscribeOn(SchedulerProvider.io)
            .observeOn(UiScheduler.mainThread())
            .doOnSubscribe { if (page == 0) loading.postValue(true) }
            .doFinally { if (page == 0) loading.postValue(false) }
            .subscribe(
                { callback(it.items) },
                { throwable -> Timber.e("Rx: $throwable") }
            )
        // Tracked in the view model's disposables so an in-flight request is dropped with the view
        // model.
        disposables.add(disposable)
    }

    init {
        val config: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setPrefetchDistance(5)
            .build()
        // The built LiveData is not stored or observed here.
        LivePagedListBuilder(ClickAction(this), config)
            .setBoundaryCallback(FeedBoundaryCallback())
            .build()
    }
}
