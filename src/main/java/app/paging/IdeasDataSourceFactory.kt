/*
 * Supplies paged ideas: after each invalidation, create makes a fresh page-keyed source that asks
 * the view model for pages by number.
 */
package app.paging

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.list2.MyIdeasViewModel

/** The user's ideas, page by page from the "my ideas" view model (pages start at 1). */
class IdeasDataSourceFactory(private val viewModel: MyIdeasViewModel) : DataSource.Factory<Int, Any>() {

    override fun create(): DataSource<Int, Any> = object : PageKeyedDataSource<Int, Any>() {

        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
            // Page 1 has no previous key and always names 2 as the next.
            viewModel.fetchIdeas(1) { callback.onResult(it, null, 2) }
        }

        // With no previous key, paging never asks for earlier pages.
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
            // Key n loads page n and names n + 1. No null key is passed, so no end is set here.
            viewModel.fetchIdeas(params.key) { callback.onResult(it, params.key + 1) }
        }
    }
}
