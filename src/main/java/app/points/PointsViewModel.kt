/*
 * Holds the points list as paged LiveData, built once from a data source factory and a boundary
 * callback that both receive this view model. It also holds loading and error LiveData and the
 * config that createState returns.
 */
package app.points

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.pointspaging.PointsBoundaryCallback
import app.pointspaging.PointsDataSourceFactory
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder

class PointsViewModel(
    val networkRepository: AppRepository,
    val context: Context
) : BaseViewModel() {

    var uiState: ConfigHolder = ConfigHolder()
    val loadingStatus = MutableLiveData<Any>()
    val errorStatus = MutableLiveData<Any>()
    val pagedList: LiveData<PagedList<Any>>

    init {
        val sourceFactory = PointsDataSourceFactory(this)

        // Loads pages of 10 without placeholders and starts the next load once within 5 items of
        // the loaded end.
        val config = PagedList.Config.Builder().setEnablePlaceholders(false)
            .setPageSize(10)
            .setPrefetchDistance(5).build()

        val builder = LivePagedListBuilder(
            sourceFactory,
            config
        ).setBoundaryCallback(PointsBoundaryCallback(this))
        pagedList = builder.build()
    }

    /**
     * Returns whatever uiState holds at call time, so replacing uiState changes later results.
     */
    override fun createState(): ConfigHolder = uiState
}
