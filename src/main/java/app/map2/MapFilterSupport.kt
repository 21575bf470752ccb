package app.map2

import app.api.MobileApi
import app.repository.AppRepository
import app.repository.SessionStorage
import app.ui.UpdateOpenDataCategory
import com.weltevik.managetogether.core.models.SelectedFilters

/**
 * Result steps of [MapFilterViewModel]'s requests: 0 a category picked elsewhere (bus event)
 * becomes the shown category, 1 the legend list, 2 the category list.
 */
class MapFilterCallbacks(private val viewModel: MapFilterViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val category = (value as UpdateOpenDataCategory).categoryObject
                viewModel.categoryId = category.cat_id
                viewModel.categoryName = category.cat_name
            }
            1 -> viewModel.errorLiveData.value = value
            else -> viewModel.categoriesLiveData.value = value
        }
    }
}

/** The api the requests of this screen go through. */
val AppRepository.api: MobileApi get() = apiService

/** The session the requests take their api token from. */
val AppRepository.storage: SessionStorage get() = prefRepository

/** The api token of the session (empty when logged out). */
fun SessionStorage.deviceId(): String = token

/** The device name every request sends as "D". */
fun AppRepository.Companion.token(): String = AppRepository.deviceName()

// The open-data filters of category 102, as the objects request numbers them (1, 2, 3 and 5): the controls of the
// filter sheet (the status spinner's value, kept in year; the district; the sub-categories; free entry), as the
// sheet's control-children request sends them too.
val SelectedFilters.firstFilter: Int get() = year
val SelectedFilters.secondFilter: Int get() = openDataDistrictId
val SelectedFilters.listFilter: List<Int>? get() = openDataSubCategoryIdList
val SelectedFilters.fifthFilter: Int get() = openDataIsFreeChecked
