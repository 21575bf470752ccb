/*
 * Holds the ideas screen's filters, a load-state stream and a paged idea list built from
 * IdeasDataSourceFactory, which is given this view model. fetchIdeas posts a loading state, runs
 * only if a connection is present, and asks the repository for one page using the filter IDs. It
 * posts the finished state on success and on failure. Load states are posted only while
 * loadingEnabled is true, and the refresh listener sets it to true before each reload.
 */
package app.list2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.paging.IdeasDataSourceFactory
import app.repository.AppRepository
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.RequestFactory
import com.weltevik.managetogether.core.models.SelectedFilters

class MyIdeasViewModel(
        rxBus: RequestFactory,
        val networkRepository: AppRepository,
        val context: Context
) : BaseViewModel() {

    var uiState: EmptyState = EmptyState.instance
    val loadState = MutableLiveData<LoadState>()
    /**
     * Uses pages of 10 items, prefetches when 5 items remain and shows no placeholders. The
     * boundary callback also gets this view model.
     */
    val ideas: LiveData<PagedList<Any>> = LivePagedListBuilder(
            IdeasDataSourceFactory(this),
            PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(10)
                    .setPrefetchDistance(5).build()
    ).setBoundaryCallback(PagedBoundaryCallback(this)).build()
    /**
     * MyIdeasRefreshListener replaces this whole object when the filter dialog returns a result.
     */
    var filters: SelectedFilters = SelectedFilters()
    var loadingEnabled = true

    override fun createState(): ConfigHolder = uiState

    /** Without a connection no page is asked for, so the loading marked by fetchIdeas ends here. */
    override fun onNoNetwork() {
        setLoadState(false)
    }

    fun fetchIdeas(page: Int, callback: (List<IdeaItem>) -> Unit) {
        setLoadState(true)
        // "-1" marks an unset filter value
        val projectId = if (filters.myIdeasProjectId == "-1") null else filters.myIdeasProjectId
        // Each ID that equals the marker is sent to the repository as null.
        val directionId = if (filters.myIdeasDirectionId != "-1") filters.myIdeasDirectionId else null
        // The failure callback also posts the finished state, so a failed request does not leave
        // the progress bar showing.
        runIfConnected(
                context = context,
                callback = {
                    networkRepository.getIdeas(
                            page = page,
                            projectId = projectId,
                            directionId = directionId,
                            success = { items ->
                                setLoadState(false)
                                callback(items)
                            },
                            failure = {
                                setLoadState(false)
                            }
                    )
                }
        )
    }

    fun setLoadState(isFetching: Boolean) {
        if (loadingEnabled) {
            // postValue may be called from any thread, so repository callbacks need not run on the
            // main thread. Several posts made before delivery collapse into the last value.
            loadState.postValue(if (isFetching) AlternateConfigMode else DefaultConfigMode.SECOND)
        }
    }

}
