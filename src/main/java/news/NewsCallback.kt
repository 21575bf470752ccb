package news

import android.os.Bundle
import androidx.paging.PagedList
import app.di2.ProblemMapFragment
import com.weltevik.managetogether.core.models.NewsModel
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity

class NewsCallback(private val fragment: NewsFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Kind 0 opens a news item, kind 1 navigates back and any other kind delivers a new paged
        // list to the adapter.
        when (kind) {
            0 -> {
                val newsModel = value as NewsModel
                val dialog = ProblemMapFragment()
                // Uses the same argument key that the opened dialog reads for its news item.
                dialog.arguments = Bundle().apply { putParcelable("arg_data_news", newsModel) }
                dialog.show(fragment.childFragmentManager, "")
            }
            1 -> {
                (fragment.activity as IntroContainerActivity).goBack(true)
            }
            else -> {
                fragment.newsAdapter.submitList(value as PagedList<NewsModel>)
            }
        }
    }

}
