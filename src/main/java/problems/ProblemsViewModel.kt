package problems

import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.Filters
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.SelectedFilters
import io.reactivex.rxjava3.core.Single

/**
 * Problems on the map for a category, filtered by the filters of [filterState].
 */
class ProblemsViewModel(val repository: ProblemsRepository) : BaseViewModel() {

    val problems = MutableLiveData<Pair<ArrayList<MessageWrapper>, Filters>>()

    private val state = ProblemsState()

    fun filterState(): ProblemsState = state

    override fun createState(): ConfigHolder = state
}

/** Screen state holding the selected filters. */
class ProblemsState : ConfigHolder() {
    var selectedFilters = SelectedFilters()

    fun filters(): ProblemFilters = ProblemFilters(selectedFilters)
}

/** The request's view of the selected filters. */
class ProblemFilters(private val filters: SelectedFilters) {
    /** The selected category, or null when none is. */
    fun categoryId(): Int? = filters.catId.takeIf { it != -1 }

    fun filterIds(): HashMap<String, String> = filters.hashMapValuesFilter
}

/** Problems of a place on the map, through the map-messages request of [networkRepository]. */
class ProblemsRepository(val networkRepository: AppRepository) {
    /**
     * The problems of [placeId] in [categoryId], or else in the selected category [selectedId], with the
     * selected [filters]; the first page of 20, around [lng]/[lat] when given.
     */
    fun problems(
        placeId: String,
        categoryId: Int?,
        selectedId: Int,
        filters: HashMap<String, String>,
        lng: Double?,
        lat: Double?
    ): Single<Pair<ArrayList<MessageWrapper>, Filters>> =
        networkRepository.loadMapMessages(placeId, categoryId ?: selectedId.takeIf { it != -1 }, 1, 20, lng, lat, filters)
}
