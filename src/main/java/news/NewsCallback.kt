/*
 * Serves as one function object for three news-screen actions chosen by kind: 0 opens a detail
 * dialog for the tapped NewsModel, 1 exits through the router, and any other kind submits a paged
 * list to the fragment's adapter.
 */
package news

import android.os.Bundle
import androidx.paging.PagedList
import app.di2.NewsDetailFragment
import com.weltevik.managetogether.core.models.NewsModel

class NewsCallback(private val fragment: NewsFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val newsModel = value as NewsModel
                val dialog = NewsDetailFragment()
                dialog.arguments = Bundle().apply { putParcelable("arg_data_news", newsModel) }
                dialog.show(fragment.childFragmentManager, "")
            }
            1 -> {
                fragment.viewModel.router.exit()
            }
            else -> {
                fragment.newsAdapter.submitList(value as PagedList<NewsModel>)
            }
        }
    }

}
