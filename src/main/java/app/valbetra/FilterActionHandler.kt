/*
 * Routes a filter response into FilterViewModel by actionId. Each case casts the result to a Pair,
 * copies one list from its second value (a Filters) into viewModel.filters, and posts that stored
 * list on a LiveData. Ids without a case do nothing. A result that is not a Pair holding Filters
 * fails at the cast.
 */
package app.valbetra

import com.weltevik.managetogether.core.models.Filters
import com.weltevik.managetogether.core.models.MessageWrapper
import java.io.Serializable

/**
 * Implementing the function type lets an instance be passed wherever a (Serializable?) -> Unit
 * callback is expected.
 */
class FilterActionHandler(private val actionId: Int, private val viewModel: FilterViewModel) : (Serializable?) -> Unit {
    override fun invoke(result: Serializable?) {
        when (actionId) {
            1 -> {
                val response = (result as Pair<List<MessageWrapper>, Filters>).second
                // Years are stored first and secondaryLiveData posts the stored list, so its
                // observers see the same list that filters holds. Places go to primaryLiveData
                // last.
                viewModel.filters.years = response.years
                viewModel.secondaryLiveData.value = viewModel.filters.years
                viewModel.primaryLiveData.value = response.places
            }
            2 -> {
                viewModel.filters.categories = (result as Pair<List<MessageWrapper>, Filters>).second.categories
                viewModel.displayedItems.value = viewModel.filters.categories
            }
            3 -> {
                viewModel.filters.themes = (result as Pair<List<MessageWrapper>, Filters>).second.themes
                viewModel.displayedItems.value = viewModel.filters.themes
            }
            5 -> {
                viewModel.filters.periods = (result as Pair<List<MessageWrapper>, Filters>).second.periods
                viewModel.displayedItems.value = viewModel.filters.periods
            }
            6 -> {
                viewModel.filters.openDataDistricts = (result as Pair<List<MessageWrapper>, Filters>).second.openDataDistricts
                viewModel.displayedItems.value = viewModel.filters.openDataDistricts
            }
            7 -> {
                viewModel.filters.openDataCategories = (result as Pair<List<MessageWrapper>, Filters>).second.openDataCategories
                viewModel.refreshLiveData.value = viewModel.filters.openDataCategories
            }
            8 -> {
                viewModel.filters.openDataSubCategories = (result as Pair<List<MessageWrapper>, Filters>).second.openDataSubCategories
                viewModel.displayedItems.value = viewModel.filters.openDataSubCategories
            }
            9 -> {
                val response = (result as Pair<List<MessageWrapper>, Filters>).second
                viewModel.filters.myIdeasProjects = response.myIdeasProjects
                viewModel.filters.myIdeasDirections = response.myIdeasDirections
                // Projects and directions are posted as one value, so an observer gets both at
                // once; either one may be null.
                viewModel.pairLiveData.value = Pair(
                    viewModel.filters.myIdeasProjects,
                    viewModel.filters.myIdeasDirections
                )
            }
            11 -> {
                viewModel.filters.areas = (result as Pair<List<MessageWrapper>, Filters>).second.areas
                viewModel.displayedItems.value = viewModel.filters.areas
            }
            14 -> {
                viewModel.filters.status = (result as Pair<List<MessageWrapper>, Filters>).second.status
                viewModel.resetLiveData.value = viewModel.filters.status
            }
        }
    }
}
