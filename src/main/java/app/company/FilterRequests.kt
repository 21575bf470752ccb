package app.company

import app.repository.AppRepository
import com.weltevik.managetogether.core.models.SelectedFilters
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// The requests of the filter sheet's modes (ScreenAction's last branch) and the applied filter
// values they send, under the names that branch reads.

/** The chain status of the message lists (modes 10 and 20). */
val SelectedFilters.query: String get() = subTab

/** The category of the map and open data modes; -1 none. */
val SelectedFilters.category_id: Int get() = catId

/** The organization type of the map modes; -1 none. */
val SelectedFilters.organizationId: Int get() = typeId

/** The place the map modes narrow to; null none. */
val SelectedFilters.date_range: Int? get() = placeId

/** The open data filter values sent as controls 1 (the status spinner's value, kept in year), 2 (district) and 5 (free only). */
val SelectedFilters.filterOne: Int get() = year
val SelectedFilters.filterTwo: Int get() = openDataDistrictId
val SelectedFilters.filterThree: Int get() = openDataIsFreeChecked

/** The ideas filter: project and direction, "-1" none. */
val SelectedFilters.filterA: String get() = myIdeasProjectId
val SelectedFilters.filterB: String get() = myIdeasDirectionId

/** The events category whose filters mode 80 loads; null for all. */
val SelectedFilters.regionId: String? get() = myEventsCategoryId.takeIf { it != "-1" }

/**
 * The user's own messages in [chainStatus] ([areaId]/[districtId] -1 for none) with the filters
 * the server offers for them.
 */
fun AppRepository.loadShowList(chainStatus: String?, areaId: Int, districtId: Int, page: Int, data: HashMap<String, String>) =
    apiService.getMyReports(chainStatus, page, areaId.takeIf { it != -1 }, districtId.takeIf { it != -1 }, data, prefRepository.token, AppRepository.deviceName())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { buildCommentFilters(it, false) }

/** The same for the messages the user follows. */
fun AppRepository.loadStatusItems(chainStatus: String?, areaId: Int, districtId: Int, page: Int, data: HashMap<String, String>) =
    apiService.getFollowedReports(chainStatus, areaId.takeIf { it != -1 }, districtId.takeIf { it != -1 }, page, data, prefRepository.token, AppRepository.deviceName())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { buildCommentFilters(it, true) }

/** The eco actions' filters (areas, years, statuses). */
fun AppRepository.loadDefaultList() =
    apiService.getLanvoNiaFilters(HashMap(), prefRepository.token, AppRepository.deviceName())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/** The events' filters shown in the list, for the events category [categoryId] (null all). */
fun AppRepository.loadRegionList(categoryId: String?) =
    apiService.getEventFilters(hashMapOf("is_show" to "1"), prefRepository.token, categoryId, AppRepository.deviceName())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
