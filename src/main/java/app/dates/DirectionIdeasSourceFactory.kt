/*
 * Builds page-keyed sources that fetch ideas through the view model's loadIdeasPage, with the page
 * number as key. Each create call returns a fresh source, which the paging library needs after an
 * invalidation. An empty page gives no next key and ends paging.
 */
package app.dates

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.weltevik.managetogether.core.models.DirectionIdea

/** The paged source of the project's ideas on the direction screen (pages from 1, 20 ideas each). */
class DirectionIdeasSourceFactory(val viewModel: DatesViewModel) : DataSource.Factory<Int, DirectionIdea>() {

    override fun create(): DataSource<Int, DirectionIdea> = object : PageKeyedDataSource<Int, DirectionIdea>() {
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, DirectionIdea>) {
            // For example, a non-empty first page gives next key 2, and an empty one gives null,
            // so nothing more loads.
            viewModel.loadIdeasPage(1) { callback.onResult(it, null, if (it.isEmpty()) null else 2) }
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, DirectionIdea>) {
            // Page 3 with rows asks for page 4 next.
            viewModel.loadIdeasPage(params.key) { callback.onResult(it, if (it.isEmpty()) null else params.key + 1) }
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, DirectionIdea>) {
        }
    }
}
