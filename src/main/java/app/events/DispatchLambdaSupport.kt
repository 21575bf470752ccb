package app.events

import androidx.lifecycle.MutableLiveData
import app.lanvonia.MapPlacesViewModel
import app.list.FilteredListViewModel
import app.ui.DefaultConfigMode
import app.ui.LoadState
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.Filters
import com.weltevik.managetogether.core.models.SelectedFilters

/** A page that loaded: the content is shown (the load state the lists compare with). */
val LoadState.Companion.SUCCESS: LoadState get() = DefaultConfigMode.SECOND

/** The page load state of the filtered messages list, with the page it belongs to. */
val FilteredListViewModel.loadStateLive: MutableLiveData<Pair<LoadState, Int>> get() = stateLiveData2

/** The page load state of the eco actions list, with the page it belongs to. */
@Suppress("UNCHECKED_CAST")
val MapPlacesViewModel.loadStateLive: MutableLiveData<Pair<LoadState, Int>>
    get() = pageLoadState as MutableLiveData<Pair<LoadState, Int>>

/** The list filter the page loads name their category by. */
val FilteredListViewModel.filter: SelectedFilters get() = filters
val MapPlacesViewModel.filter: SelectedFilters get() = filters

/** The chosen category: its id (-1 none) and the name shown for it. */
var SelectedFilters.selectedId: Int
    get() = catId
    set(value) { catId = value }
var SelectedFilters.selectedName: String
    get() = catName
    set(value) { catName = value }

/** The categories the server returned with a page. */
val Filters.items: List<FilterItem> get() = categories
