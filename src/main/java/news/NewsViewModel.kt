/*
 * Holds the news paged list and the loading flag that the news screen observes. The paged list is
 * built once at construction with pages of 20 and a boundary callback. Loads go through loadNews,
 * which posts loading while firstLoad is set and then hands an ActionTask to runIfConnected.
 */
package news

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import analytics.AnalyticsReporter
import app.repository.AppRepository
import app.rx.tasks.ActionTask
import app.ui.BaseViewModel
import com.weltevik.managetogether.core.models.NewsModel

class NewsViewModel(private val context: Context, val networkRepository: AppRepository, statisticManager : AnalyticsReporter) : BaseViewModel() {

    var filter: BaseUiState = BaseUiState
    override fun createState() = filter

    val newsPages: LiveData<PagedList<NewsModel>>

    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    var firstLoad = true
    var pageNumber: Int? = null


    init {
        val config: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .setPrefetchDistance(10)
            .build()

        newsPages = LivePagedListBuilder(ClickAction(this), config)
            .setBoundaryCallback(LoadedResult(this))
            .build()

        // Tracks one analytics event per view model instance, when it is created.
        statisticManager.trackEvent("\u041e\u0442\u043a\u0440\u044b\u0442\u0438\u0435. \u041d\u043e\u0432\u043e\u0441\u0442\u0435\u0439")
    }

    fun loadNews(callback: ((List<NewsModel>) -> Unit)?) {
        if (firstLoad) {    // support show swipe-refresh loading
            loadingState.postValue(true)
        }
        val task = ActionTask(8, this, callback)
        runIfConnected(context) { task() }
    }
}
