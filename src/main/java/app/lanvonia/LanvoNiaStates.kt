package app.lanvonia

import app.ui.LoadState
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.LanvoNiaMap
import com.weltevik.managetogether.core.models.SelectedFilters

/** The eco actions map screen's state: whether more list pages can be loaded. */
typealias LanvoNiaMapMarker = PagingState

/** The eco actions map screen's state (see PagingState). */
typealias LiveDataWithPrefsDelegate = PagingState

/** The eco action objects the map shows. */
typealias MapResponse = List<LanvoNiaMap>

/** A request's progress on the map screen: its load state drives the refresh button. */
open class BaseUiState(val loadState: LoadState) : app.ui.ConfigHolder()

/** The filters as the eco action requests send them. */
fun SelectedFilters.getCatId(): Int = catId

fun SelectedFilters.getAreaId(): Int = areaId

fun SelectedFilters.getYearId(): Int = year

fun SelectedFilters.isDefaultPeriodFilter(): Boolean = isDefaultPeriodFilter

/** The external system's fields under the names the map screen reads. */
val DigitalExternalSystems.systemName: String get() = system_name

val DigitalExternalSystems.systemIcon: String get() = system_icon

val DigitalExternalSystems.showScan: Boolean? get() = show_scan

/** The response's errors (the form's field errors of a refused send). */
val com.weltevik.managetogether.core.models.BasicResponse<*, *>.error: Any? get() = errors

/** Whether the server accepted the form. */
val com.weltevik.managetogether.core.models.ProblemResponse.isSuccess: Boolean get() = isStatusOk

/** How many eco actions a map object stands for (1: a single action, more: a cluster). */
val LanvoNiaMap.count: Int get() = objectsCnt
