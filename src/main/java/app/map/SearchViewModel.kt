/*
 * Owns the MapKit suggest session and search manager and listens to both. Suggestions arrive in
 * onResponse and are published on suggestResults. Search answers arrive in onSearchResponse, and
 * the first point is published on pointResult. The fragment observes both LiveData values, and
 * errors from either path end in onError, which shows a toast.
 */
package app.map

import android.content.Context
import android.widget.Toast
import app.messages2.PlaceholderHolder
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import androidx.lifecycle.MutableLiveData
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mapkit.search.SuggestItem
import com.yandex.runtime.Error
import com.yandex.runtime.network.NetworkError
import com.yandex.runtime.network.RemoteError

class SearchViewModel(private val context: Context) : BaseViewModel(), Session.SearchListener,
    SuggestSession.SuggestListener {
    private val stateHolder = PlaceholderHolder()
    var searchSession: Session? = null
    /**
     * Both option sets combine the geo, business and transit bit flags with or, so suggestions and
     * searches cover the same kinds of results.
     */
    val searchOptions = SearchOptions().setSearchTypes(
        SearchType.GEO.value
                or SearchType.BIZ.value or SearchType.TRANSIT.value
    )

    val suggestOptions = SuggestOptions().setSuggestTypes(
        SearchType.GEO.value
                or SearchType.BIZ.value or SearchType.TRANSIT.value
    )
    /**
     * Built at construction, so SearchFactory must already be initialized when this view model is
     * created.
     */
    val searchManager = SearchFactory.getInstance()
        .createSearchManager(SearchManagerType.COMBINED)
    val suggestSession: SuggestSession = searchManager.createSuggestSession()
    val suggestResults = MutableLiveData<List<SuggestItem>>()
    val pointResult = MutableLiveData<Point>()


    override fun createState(): ConfigHolder {
        return stateHolder
    }

    override fun onError(error: Error) {
        // The toast shows the string chosen by error type.
        var message = context.getString(2131952778)
        // A remote or network error replaces the general message; any other error keeps it.
        when (error) {
            is RemoteError -> {
                message = context.getString(
                    2131952607
                )
            }

            is NetworkError -> {
                message = context.getString(
                    2131952345
                )
            }
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(suggest: List<SuggestItem>) {
        // Published with setValue, so this callback must arrive on the main thread.
        showLoading()
        suggestResults.value = suggest
    }

    override fun onSearchError(p0: Error) {
        onError(p0)
    }

    override fun onSearchResponse(response: Response) {
        // Only the first result counts, and its first geometry entry must exist. With no result or
        // no point, nothing is published and the sheet stays open.
        response.collection.children.firstOrNull()?.obj?.let {
            it.geometry[0].point?.let {
                pointResult.value = it
            }
        }
    }

}
