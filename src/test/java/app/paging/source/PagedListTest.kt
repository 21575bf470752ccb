/*
 * Feeds a page-keyed source through the app's InitialPageResultCallback and PageResultCallback
 * into a Paging PagedList, and then into an ItemAdapter. The other two tests call those callbacks
 * directly with ShopOrdersResponse objects and plain lists, checking the next key each hands on
 * and which responses produce no result at all. The fake server holds 25 themes, 10 to a page.
 * requested records every page number asked for, in order.
 */
package app.paging.source

import org.junit.After
import org.koin.core.context.stopKoin

import adapterdelegates.DiffItem
import adapterdelegates.ItemAdapter
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.paging.DataSource
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLabelBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.weltevik.managetogether.core.models.ShopOrderItem
import com.weltevik.managetogether.core.models.ShopOrdersResponse
import com.weltevik.managetogether.core.models.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagedListTest {
    /** The app starts Koin on creation; each test leaves it stopped for the next. */
    @After fun stopApp() = stopKoin()


    // what the server holds: 25 themes, handed out 10 a page, pages numbered from 1
    private val themes = (1..25).map { theme(it) }
    private val requested = mutableListOf<Int>()

    private fun page(number: Int): List<Theme> {
        requested += number
        // Page n skips (n − 1) × 10 themes: page 3 drops 20 and returns the last 5, themes 21–25.
        return themes.drop((number - 1) * 10).take(10)
    }

    /** Loads pages the way the app's sources do: the response goes through the app's page callbacks. */
    private inner class ThemeSource : PageKeyedDataSource<Int, DiffItem>() {
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, DiffItem>) {
            // The initial callback chooses the key of the next page; the scrolling loop later
            // shows it is 2.
            InitialPageResultCallback(callback, 0).invoke(page(1))
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, DiffItem>) {
            // Loads the page the key names and hands key + 1 on as the next key, so key 2 loads
            // page 2 and asks next for 3.
            PageResultCallback(callback, params.key + 1, 0).invoke(page(params.key))
        }

        /**
         * Left empty because the list only grows forward from page 1.
         */
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, DiffItem>) {}
    }

    private class ThemeDelegate : AdapterDelegate<List<DiffItem>>() {
        override fun isForViewType(items: List<DiffItem>, position: Int) = items[position] is Theme

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(items: List<DiffItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            ItemLabelBinding.bind(holder.itemView).label.text = (items[position] as Theme).theme_name
        }
    }

    /**
     * The same polling idea as an await loop, with a 5 s limit and no failure of its own when time
     * runs out.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun pagedListLoadsPagesIntoTheAdapter() {
        val factory = object : DataSource.Factory<Int, DiffItem>() {
            override fun create(): DataSource<Int, DiffItem> = ThemeSource()
        }
        val config = PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(10)
            .setInitialLoadSizeHint(10).setPrefetchDistance(2).build()
        // Running loads on the calling thread makes page() synchronous; results still reach the
        // list through the main looper, hence the idling.
        val live = LivePagedListBuilder(factory, config).setFetchExecutor { it.run() }.build()
        var list: PagedList<DiffItem>? = null
        live.observeForever(Observer { list = it })
        idleUntil { list != null }
        // Placeholders are off, so size counts loaded items only: 10 after page 1.
        assertEquals(10, list!!.size)

        // scrolling to the end asks for the next pages, with the keys the callbacks handed on
        while (list!!.size < 25 && requested.size < 6) {
            list!!.loadAround(list!!.size - 1)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(1, 2, 3), requested.take(3))
        assertEquals(25, list!!.size)

        val adapter = ItemAdapter(ThemeDelegate())
        // snapshot hands the adapter a fixed copy; the item count is polled because the adapter
        // may apply the list later, on the main looper.
        adapter.submitItems(list!!.snapshot())
        idleUntil { adapter.itemCount == 25 }
        assertEquals(25, adapter.itemCount)

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Position 12 holds theme 13 because ids start at 1 and pages arrive in order.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(12))
        adapter.bindViewHolder(holder, 12)
        assertEquals("theme 13", ItemLabelBinding.bind(holder.itemView).label.text.toString())
    }

    @Test
    fun firstPageCallbackUnwrapsOrdersAndPicksTheNextKey() {
        val results = mutableListOf<Pair<List<Any>, Int?>>()
        val initial = object : PageKeyedDataSource.LoadInitialCallback<Int, Any>() {
            override fun onResult(data: List<Any>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) {}
            override fun onResult(data: List<Any>, previousPageKey: Int?, nextPageKey: Int?) {
                assertNull(previousPageKey)
                results += data to nextPageKey
            }
        }
        val order = Gson().fromJson("{\"order_id\":7,\"gift_name\":\"gift\"}", ShopOrderItem::class.java)
        // The orders are unwrapped from ShopOrdersResponse and the next key is 2. The plain list
        // with 9 gets next key 10, and a response with no orders produces no onResult, so only two
        // results are recorded.
        InitialPageResultCallback(initial, 4).invoke(ShopOrdersResponse(listOf(order), null))
        InitialPageResultCallback(initial, 9).invoke(listOf("a"))
        InitialPageResultCallback(initial, 4).invoke(ShopOrdersResponse(null, null))

        assertEquals(listOf<Pair<List<Any>, Int?>>(listOf<Any>(order) to 2, listOf<Any>("a") to 10), results)
    }

    @Test
    fun nextPageCallbackSkipsAResponseWithoutOrders() {
        val results = mutableListOf<Pair<List<Any>, Int?>>()
        val after = object : PageKeyedDataSource.LoadCallback<Int, Any>() {
            override fun onResult(data: List<Any>, adjacentPageKey: Int?) {
                results += data to adjacentPageKey
            }
        }
        // A response with no orders produces no onResult, so key 3 never appears. The plain list
        // is passed on with the key it was given, 4; the third argument does not show in the
        // result.
        PageResultCallback(after, 3, 5).invoke(ShopOrdersResponse(null, null))
        PageResultCallback(after, 4, 1).invoke(listOf("x", "y"))
        assertEquals(listOf<Pair<List<Any>, Int?>>(listOf<Any>("x", "y") to 4), results)
        assertTrue(results.none { it.second == 3 })
    }

    private fun theme(id: Int) = Theme(id, 1, "cat", null, "theme $id", null, 0, 0, null, null, 0, null, null, null, null)
}
