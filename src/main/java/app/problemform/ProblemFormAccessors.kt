package app.problemform

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.adapter.list.CategoryAdapter
import app.calendar2.ScreenFactory
import app.problem.ProblemFormViewModel
import app.search2.SearchThemeBottomSheet
import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.ClusterObject
import com.weltevik.managetogether.core.models.ProblemAddressComment
import com.weltevik.managetogether.core.models.parcer.ClusterColor
import com.weltevik.managetogether.core.models.CategorySearchObject
import com.weltevik.managetogether.core.models.Problem
import com.weltevik.managetogether.core.models.ProblemMessageDialog
import com.weltevik.managetogether.core.models.Theme
import com.yandex.mapkit.map.MapObjectCollection

/*
 * Java-style accessors the category step reads on the Kotlin form models and its view model.
 */

fun ProblemFormViewModel.getProblem(): Problem? = problem
fun ProblemFormViewModel.getIsEditing(): Boolean = isEditing
fun ProblemFormViewModel.setSelectedIndex(index: Int) { selectedIndex = index }
fun ProblemFormViewModel.getMapLiveData() = mapLiveData
fun ProblemFormViewModel.getSelectedObjectType(): Int? = selectedObjectType
fun ProblemFormViewModel.setSelectedObjectType(type: Int?) { selectedObjectType = type }
fun ProblemFormViewModel.getAddressLiveData(): MutableLiveData<ProblemMessageDialog?> = addressLiveData
fun ProblemFormViewModel.getStateLiveData() = stateLiveData
fun ProblemFormViewModel.getProblemLiveData() = problemLiveData

/** Opens the themes step of the chosen category. */
fun ProblemFormViewModel.showProblemThemes() = router.navigateTo(ScreenFactory(12))

/** Opens the information screen (the last entry of the category list). */
fun ProblemFormViewModel.showInformationScreen() = router.navigateTo(ScreenFactory(4))

/** The context the categories request checks the connection with. */
val ProblemFormViewModel.categoriesRequest: Context get() = context

/** Runs the request only while connected, as the form's other requests do. */
fun ProblemFormViewModel.execute(context: Context, request: Function0<*>) =
    runIfConnected(context) { request.invoke() }

fun Problem.getThemeId(): Int? = themeId
fun Problem.setThemeId(id: Int?) { themeId = id }
fun Problem.getCategoryId(): Int = categoryId
fun Problem.setCategoryId(id: Int) { categoryId = id }
fun Problem.setCategory(name: String) { category = name }
fun Problem.setTheme(name: String) { theme = name }
fun Problem.setAddress(value: String) { address = value }
fun Problem.setObjectId(id: Int?) { objectId = id }
@Suppress("UNCHECKED_CAST")
fun Problem.setExtraData(data: HashMap<String, String?>) { extraData = data as HashMap<String, String> }
fun Problem.setThemeWithoutObject(value: Int) { themeWithoutObject = value }
fun Problem.setThemeOptionalText(value: Int) { themeOptionalText = value }
fun Problem.setThemeOptionalPhotos(value: Int) { themeOptionalPhotos = value }

fun Theme.getThemeId(): Int = id
@get:JvmName("themeIdOf")
val Theme.themeId: Int get() = id
fun Theme.getMainCatId(): Int = mainCatId
fun Theme.getCatName(): String? = cat_name
fun Theme.getThemeName(): String = theme_name
fun Theme.isThemeWithoutObject(): Int = theme_without_object
fun Theme.getThemeOptionalText(): Int = theme_optional_text
fun Theme.getThemeOptionalPhoto(): Int = theme_optional_photo

fun CategoryObject.getCatId(): Int = cat_id
fun CategoryObject.getCatName(): String = cat_name

fun CategorySearchObject.getMainCatId(): Int = mainCatId
fun CategorySearchObject.getMainCatName(): String = mainCatName

fun CategoryAdapter.setListener(listener: (Any?) -> Unit) { this.listener = listener }
fun CategoryAdapter.getSelectedId(): Int = selectedId
fun CategoryAdapter.setItems(list: List<CategoryObject>) {
    items.clear()
    items.addAll(list)
}

/** Position of the category with this id, or 0 when it is not in the list. */
fun CategoryAdapter.findPositionById(id: Int): Int = items.indexOfFirst { it.cat_id == id }.coerceAtLeast(0)

/** The host activity of a form step. */
fun Fragment.getBaseActivity(): FragmentActivity = requireActivity()

/** The search sheet's pick of a whole category, and of a single theme. */
var SearchThemeBottomSheet.onCategorySelected: CategoryFragmentCallback?
    get() = selectedAdapter
    set(value) { selectedAdapter = value }
var SearchThemeBottomSheet.onThemeSelected: CategoryFragmentCallback?
    get() = shared
    set(value) { shared = value }

/* The names the address step reads on a cluster item and on a problem comment's marker. */
val ClusterObject.objId: Int get() = obj_id
val ClusterObject.objLat: String? get() = obj_lat
val ClusterObject.objLng: String? get() = obj_lng
val ClusterObject.objPolygon: String? get() = obj_polygon
val ClusterObject.coordsType: String get() = coords_type
val ClusterObject.catId: Int get() = cat_id
val ClusterObject.objectsCnt: Int? get() = objects_cnt
val ClusterObject.clusterColors: List<ClusterColor>? get() = cluster_colors
val ClusterObject.clusterObjects: List<ClusterObject>? get() = cluster_objects

val ProblemAddressComment.number: Int? get() = commentNumber
val ProblemAddressComment.name: String? get() = commentLng
val ProblemAddressComment.address: String? get() = commentLat
val ProblemAddressComment.color: String? get() = statusColor

/** The address map's objects, or null while the map view is not set up yet (nothing is drawn). */
val ProblemAddressFragment.mapObjectCollection: MapObjectCollection?
    get() = runCatching { mapView.map.mapObjects }.getOrNull()

/** The address step's camera target. */
var ProblemAddressFragment.latitude: Double
    get() = targetLatitude
    set(value) { targetLatitude = value }
var ProblemAddressFragment.longitude: Double
    get() = targetLongitude
    set(value) { targetLongitude = value }

/** The location button of the address step: shows and moves to the user's location. */
fun ProblemAddressFragment.startLocation() = moveToUserLocation()

/**
 * The form's state reached the form screen: a loading state shows the progress dialog, any other closes it (not
 * handleState: this screen's default state leaves it).
 */
fun ProblemFormFragment.onChangedProblemExtraFields(state: app.problem.ProblemLoadTask) {
    if (state.mode == app.ui.AlternateConfigMode) showDialog(requireContext()) else dismissDialog()
}

/** Saves the problem (a SubscribeTask) while connected, as [execute] runs the form's requests. */
fun ProblemFormViewModel.saveProblem(context: Context, task: () -> Any?) = runIfConnected(context) { task() }

/** The category step's view was (re)created: the current form state is delivered to it again. */
fun ProblemFormViewModel.observeTasks() = setState(formState)

/** The context the theme step's save request checks the connection with. */
val ProblemFormViewModel.executor: Context get() = context

/** The theme step's retry: the themes of the problem's category are requested again. */
fun ProblemFormViewModel.reload() {
    problem?.categoryId?.let { runIfConnected(context, app.company.ScreenAction(it, 4, this)) }
}

/**
 * The messages already sent near the problem's point ([hasExistingAddress]: the known address),
 * for the address step's sheet; [onLoaded] gets the list.
 */
fun ProblemFormViewModel.getThemeArround(hasExistingAddress: Boolean, onLoaded: (Any?) -> Any?) {
    val point = problem?.mapObjectData ?: return
    addDisposable(
        networkRepository.loadMapMessages(null, problem?.categoryId, 1, 20, point.longitude, point.latitude)
            .subscribe({ onLoaded(it.first) }, { timber.log.Timber.e(it) })
    )
}

/** The address step's retry: the problem's state is shown again from the start. */
fun ProblemFormViewModel.refreshProblem() = setState(formState)

/** The context the theme search checks the connection with. */
val ProblemFormViewModel.searchTask: Context get() = context

/** Runs a search request (app.messages2.LoadedResult) while connected. */
fun ProblemFormViewModel.launchTask(context: Context, task: () -> Any?) = runIfConnected(context) { task() }
