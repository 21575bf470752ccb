/*
 * Shows the paged news list with swipe-to-refresh and connects NewsViewModel's LiveData to the
 * views. onCreate starts the first load before any view exists. LiveData gives its latest value to
 * an observer when that observer starts, so the loading state posted there still reaches the
 * observers attached in onActivityCreated. Refreshing invalidates the current data source, which
 * makes the paging library build a new list. That list arrives through newsPages and is submitted
 * to the adapter.
 */
package news

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.di2.NewsDetailFragment
import app.information.FunctionObserver
import app.koin.modules.DependencyLazy
import app.news.NewsAdapter
import app.shop.ViewModelInitializer
import app.ui.BaseFragment
import app.ui.PhotoLoader
import app.ui3.DialogHelper2
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentNewsListBinding

class NewsFragment : BaseFragment<ClickCallback>() {

    companion object {
        /**
         * Read in onActivityCreated: a non-null id opens the detail dialog for it over the list.
         */
        var pendingNewsId: String? = null
    }

    override fun getLayoutId(): Int = R.layout.fragment_news_list

    val binding: FragmentNewsListBinding by DialogHelper2.viewBinding(this, FragmentNewsListBinding::bind)

    /**
     * The lazy is unsynchronized, so it must first be read from one thread; the loadNews call in
     * onCreate is its first use.
     */
    val viewModel: NewsViewModel by lazy(LazyThreadSafetyMode.NONE) { DependencyLazy(this, ViewModelInitializer(15, this), 14)() as NewsViewModel }

    internal lateinit var newsAdapter: NewsAdapter
    private val refreshObserver = ViewStateObserver(this, 0)
    private val stateObserver = ViewStateObserver(this, 1)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        newsAdapter = NewsAdapter(NewsAdapter.DIFF_CALLBACK)
        binding.panel.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL, false
            )
            adapter = newsAdapter
        }

        newsAdapter.clickListener = NewsCallback(this, 0)

        binding.panel.swipeRefresh.apply {
            this.setColorSchemeResources(R.color.colorAccent)   // set refresh indicator
            setOnRefreshListener(::refreshNews)     // set refresh listener
        }

        PhotoLoader.setOnClickAction(binding.imageView, NewsCallback(this, 1))


        if (pendingNewsId != null) {
            NewsDetailFragment.pendingId = pendingNewsId.toString()
            NewsDetailFragment().show(childFragmentManager, "")
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.loadingState.observe(viewLifecycleOwner, refreshObserver)
        viewModel.newsPages.observe(viewLifecycleOwner, FunctionObserver(14, NewsCallback(this, 2)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadNews(null)
    }

    /**
     * firstLoad is set before invalidating so the next loadNews posts loading again. The ?. skips
     * invalidation while no list has been published yet.
     */
    private fun refreshNews() {
        viewModel.loadingState.postValue(true)
        viewModel.pageNumber = 0
        viewModel.firstLoad = true
        viewModel.newsPages.value?.dataSource?.invalidate()
    }

}
