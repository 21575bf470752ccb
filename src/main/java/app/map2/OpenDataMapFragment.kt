/*
 * Shows open-data objects as clusters on a map, with a title bar, map buttons, a list dialog of
 * the objects in a tapped group and a bottom sheet with one object's details. A camera move that
 * finishes inside MapConstants.REGION_BOUNDS asks mapViewModel for the clusters of the visible
 * area, and the clusters it delivers are kept in clusterObjects and drawn. A tap on a placemark
 * either opens the list dialog for a group or looks the object up in clusterObjects by id and
 * fills detailsViewModel for the details sheet. The camera target is saved to mapViewModel in
 * onStop and read back in onResume, and every observer is bound to the view lifecycle in
 * onActivityCreated.
 */
package app.map2

import app.dialog2.AppDialogFragment
import app.telraro.LanvoNiaViewModel
import app.extensions.fragmentViewBinding
import app.extensions.getColor
import app.extensions.getDrawable
import app.extensions.setFullScreen
import app.mapobjects.MapObjectViewModel
import app.mapobjects.MapPagerAdapter
import app.ui.BaseMapFragment
import app.ui.MapConstants
import app.ui.click
import app.views.show
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AdapterType
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.ClusterObject
import com.weltevik.managetogether.core.models.MapObjectData
import com.weltevik.managetogether.core.models.OpenDataCategory
import com.weltevik.managetogether.core.models.OpenDataInfo
import com.weltevik.managetogether.core.models.SelectedFilters
import com.weltevik.managetogether.databinding.FragmentOpenDataBinding
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Map screen for one open-data category, taken from the "category" argument in onCreate; map and
 * camera plumbing such as targetLatitude, zoom and the visible corners come from BaseMapFragment.
 */
class OpenDataMapFragment : BaseMapFragment<MapFilterState>() {

    override fun getLayoutId() = R.layout.fragment_open_data
    val mapViewModel: MapFilterViewModel by viewModel()
    val detailsViewModel: MapObjectViewModel by viewModel()
    /**
     * Scoped to the activity rather than this fragment, and created only on the first read of
     * value, which must come after the fragment is attached because requireActivity throws before
     * that.
     */
    val sharedViewModel: Lazy<LanvoNiaViewModel> = lazy { androidx.lifecycle.ViewModelProvider(requireActivity())[LanvoNiaViewModel::class.java] }
    /**
     * Backs the isGesturing and setGesturing overrides; starts true.
     */
    private var isInteractive = true
    /**
     * True only until the first finished camera move inside the region; that move's fetch passes
     * true as the sixth argument, and every later one passes false.
     */
    private var isFirstCameraMove = true
    /**
     * Set by updateEmptyState to 2 while the out-of-bounds message shows and to 10 when the empty
     * view is hidden; the sheetState parameter of showObjectDetails shadows it.
     */
    private var sheetState = -1
    /**
     * Renames the property getter on the JVM so it does not clash with the getMapView override
     * below, which would otherwise have the same signature.
     */
    @get:JvmName("mapViewField")
    lateinit var mapView: MapView
    override fun getMapView(): MapView = mapView
    /**
     * -1 means no object is selected; a tap on a single object sets it to that object's id.
     */
    private var selectedClusterId = -1
    /**
     * The latest clusters from mapClusters; onMapObjectTap searches this list by the id string a
     * placemark carries.
     */
    val clusterObjects = ArrayList<ClusterObject>()
    /**
     * Null until a group placemark is tapped, then one MapObjectData per object of that group;
     * showObjectsDialog hands it to the list dialog.
     */
    private var clusterObjectList: ArrayList<MapObjectData>? = null
    var detailsBinding: MapPagerAdapter? = null
    var sheetBehavior: ViewPagerBottomSheetBehavior<ConstraintLayout>? = null
    /**
     * The list dialog last created by showObjectsDialog; each call with true replaces it.
     */
    private var infoDialog: AppDialogFragment? = null
    /**
     * Valid only while the fragment's view exists.
     */
    val binding by fragmentViewBinding(FragmentOpenDataBinding::bind)
    override fun isGesturing(): Boolean =
        isInteractive
    override fun setGesturing(gesturing: Boolean) { isInteractive = gesturing }

    /**
     * Registered in showObjectDetails; when the object's info arrives the sheet header is drawn
     * again, and in showObjectInfo the cluster's own name and description win over the loaded
     * ones.
     */
    private val objectInfoObserver = Observer<OpenDataInfo?> { info ->
        showObjectInfo(detailsViewModel.selectedMapObject?.clusterObject, info)
    }

    /**
     * Ignores every list; showObjectDetails registers it so pagedListLiveData has an observer for
     * the view's lifetime.
     */
    val pagedListObserver = Observer<PagedList<*>> { }
    /** The details sheet's loading flag: true hides its content behind the loader (MapScreenCallback 0). */
    val detailsObserver = Observer<Any> { MapScreenCallback(this, 0).invoke(it) }

    /** Draws the clusters delivered, as an OpenDataLoaded state draws them. */
    fun showClusters(clusters: List<ClusterObject>) = OpenDataObserver(this, 1).onChanged(OpenDataLoaded(clusters))

    /**
     * Clears before adding so taps only ever match clusters of the latest fetch, not those of
     * earlier areas.
     */
    private val clustersObserver = Observer<List<ClusterObject>> { clusters ->
        clusterObjects.clear()
        clusterObjects.addAll(clusters)
        showClusters(clusters)
    }

    /**
     * Makes the delivered point the camera target and moves the camera there.
     */
    private val targetLocationObserver = Observer<Point> { point ->
        targetLatitude = point.latitude
        targetLongitude = point.longitude
        restoreCamera()
    }

    /**
     * Opens the sheet collapsed with initTable false, so hiding the sheet does not reopen the list
     * dialog.
     */
    private val showSheetObserver = Observer<MapObjectData> { mapObjectData ->
        showObjectDetails(mapObjectData, ViewPagerBottomSheetBehavior.STATE_COLLAPSED, false)
    }

    private val loadingObserver = Observer<Boolean> { value -> showLoading(value) }

    /**
     * Each error message shows as a short toast.
     */
    private val errorObserver = Observer<String> { errorMessage -> showError(errorMessage) }

    companion object {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Found before the base call runs, so getMapView already returns it during the base
        // class's onActivityCreated.
        view?.let { mapView = it.findViewById(R.id.map_view) }
        super.onActivityCreated(savedInstanceState)
        setFullScreen(true)
        val statusBar = binding.statusBar
        val rect = Rect()
        // The visible frame's top edge is the height the status bar takes, e.g. 63 px, which
        // becomes the top padding of the statusBar view.
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        statusBar.setPadding(0, rect.top, 0, 0)
        // A child fragment can send a "point" result; a missing key keeps the current target
        // coordinate for that axis.
        childFragmentManager.setFragmentResultListener("point", viewLifecycleOwner) { _, bundle ->
            targetLatitude = bundle.getDouble("latitude", targetLatitude)
            targetLongitude = bundle.getDouble("longitude", targetLongitude)
            restoreCamera()
        }
        binding.fbBtnFav.click { MapScreenCallback(this, 10)(null) }
        binding.tvObjectTitle.click { activity?.onBackPressed() }
        // Fetches the current visible area again, passing true as the sixth argument as the first
        // camera move does.
        binding.mbtnRefresh.click {
            mapViewModel.fetchClusterData(bottomLeftLatitude, bottomLeftLongitude, topRightLatitude, topRightLongitude, zoom, true, false)
        }
        binding.mbtnCenter.click { restoreCamera() }
        // Hides the empty view before moving to the user's location, which triggers a new camera
        // move and check.
        binding.emptyContainer.btnRetry.click {
            updateEmptyState(-1, false)
            moveToUserLocation()
        }
        binding.ivBack.click { requireActivity().onBackPressed() }
        // Only the zoom field changes here; restoreCamera applies it, and onCameraPositionChanged
        // brings a zoom above 17 back to 17 once a move finishes.
        binding.mbtnZoomIn.click {
            zoom += 1
            restoreCamera()
        }
        binding.mbtnLocation.click { moveToUserLocation() }
        binding.mbtnZoomOut.click {
            zoom -= 1
            restoreCamera()
        }
        binding.mbtnList.click { showObjectsDialog(true) }
        // Bound to viewLifecycleOwner, so these observers are removed with the view and registered
        // again for a new view.
        mapViewModel.mapClusters.observe(viewLifecycleOwner, clustersObserver)
        mapViewModel.targetLocation.observe(viewLifecycleOwner, targetLocationObserver)
        mapViewModel.showSheet.observe(viewLifecycleOwner, showSheetObserver)
        mapViewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        mapViewModel.error.observe(viewLifecycleOwner, errorObserver)
        // A null title makes showObjectTitle fall back to the category name.
        mapViewModel.allSubCategoryChecked.observe(viewLifecycleOwner) { checked ->
            if (checked == true) showObjectTitle(null)
        }
        childFragmentManager.setFragmentResultListener("filter.data", viewLifecycleOwner, FilterResultListener(this, 0))
        // Null titles are skipped, so the nulls written in onDestroy and onDestroyView never
        // overwrite the title.
        detailsViewModel.detailsLiveData.observe(viewLifecycleOwner) { title ->
            if (title != null) showObjectTitle(title)
        }
        // openDataCategoryId was already set from the arguments in onCreate.
        updateFilterState(mapViewModel.openDataCategoryId)
        moveToUserLocation()
    }

    /**
     * Only results with RESULT_OK are used. Request 1 stores the chosen position in mapViewModel
     * and sets zoom 15; onResume, which Android calls after onActivityResult, copies that position
     * into the camera target.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1 -> data?.let {
                mapViewModel.currentLatitude = it.getDoubleExtra("latitude", mapViewModel.currentLatitude)
                mapViewModel.currentLongitude = it.getDoubleExtra("longitude", mapViewModel.currentLongitude)
                zoom = 15f
            }
            // Request 10 replaces the filters when data is present and refreshes the favourites
            // button either way.
            10 -> {
                data?.let { mapViewModel.selectedFilters = it.getSerializableExtra("selected_data") as SelectedFilters }
                updateFavoriteButton()
            }
        }
    }

    /**
     * Every update hides the empty view, but only a finished move goes on to clamp the zoom, check
     * the region and fetch.
     */
    override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateSource: CameraUpdateReason, finished: Boolean) {
        super.onCameraPositionChanged(map, cameraPosition, cameraUpdateSource, finished)
        updateEmptyState(-1, false)
        if (!finished) return
        zoom = if (zoom >= 17f) 17f else zoom
        val searchArea = MapConstants.REGION_BOUNDS
        // A target outside the region, e.g. a latitude below the south-west corner's, shows the
        // out-of-bounds message and skips the fetch.
        if (cameraPosition.target.latitude < searchArea.southWest.latitude ||
            cameraPosition.target.longitude < searchArea.southWest.longitude ||
            cameraPosition.target.latitude > searchArea.northEast.latitude ||
            cameraPosition.target.longitude > searchArea.northEast.longitude) {
            updateEmptyState(2, true)
            return
        }
        // Fetches clusters for the four visible corners at the clamped zoom.
        mapViewModel.fetchClusterData(bottomLeftLatitude, bottomLeftLongitude, topRightLatitude, topRightLongitude, zoom, isFirstCameraMove, false)
        updateEmptyState(-1, false)
        isFirstCameraMove = false
    }

    /**
     * Without a category argument the view model's category id stays as it was; a category with a
     * null id gets 91.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            val category = getSerializable("category") as? OpenDataCategory
            if (category != null) {
                mapViewModel.openDataCategoryId = category.id ?: 91
                // The LiveData value set here is delivered to the observer registered later in
                // onActivityCreated, since LiveData hands its latest value to a new active
                // observer.
                if (mapViewModel.openDataCategoryId == 71 && category.allChecked == true) { mapViewModel.allSubCategoryChecked.value = true }
                mapViewModel.checkReportViolation()
            }
            // Read even when no category was passed; absent means false.
            mapViewModel.showDetails = getBoolean("arg_from_intro", false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared again at destroy, after onDestroyView already cleared it, so a later view does
        // not receive a stale title.
        detailsViewModel.detailsLiveData.value = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detailsBinding = null
        detailsViewModel.detailsLiveData.value = null
        // Undoes the full-screen mode turned on in onActivityCreated.
        setFullScreen(false)
    }

    override fun onDefaultState() { dismissDialog() }

    override fun onAlternateState() { showDialog(requireContext()) }

    /**
     * Each tap first hides the details sheet, centres the camera on the tap, closes the list
     * dialog and clears the group ids, then branches on what the placemark carries.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        sheetBehavior?.state = ViewPagerBottomSheetBehavior.STATE_HIDDEN
        mapView.map.move(CameraPosition(point, zoom, 0f, 0f), Animation(Animation.Type.SMOOTH, .5f), null)
        showObjectsDialog(false)
        mapViewModel.clusterStringIdList.clear()
        selectedClusterId = -1
        when (mapObject.userData) {
            is List<*> -> {
                val clusterObjects = (mapObject.userData as List<ClusterObject>?)!!
                selectedClusterId = -1
                // An empty group only zooms in one step on the current target.
                if (clusterObjects.isEmpty()) {
                    moveToDefaultZoom()
                    return true
                }
                clusterObjectList = ArrayList()
                showObjectsDialog(true)
                // Every entry shares the current target and visible corners; only the id and
                // cluster object differ.
                clusterObjects.forEach { clusterObject ->
                    clusterObjectList!!.add(MapObjectData(objectId = clusterObject.id, latitude = this.targetLatitude, longitude = targetLongitude, bLatitude = bottomLeftLatitude, bLongitude = bottomLeftLongitude, tLatitude = topRightLatitude, tLongitude = topRightLongitude, clusterObject = clusterObject))
                }
                mapViewModel.clusterStringIdList.clear()
                mapViewModel.clusterStringIdList.addAll(clusterObjectList!!)
            }
            is String -> {
                val userData = (mapObject.userData as String?)!!
                // An empty id or "0" zooms in one step instead; an id such as "42" is matched
                // against each cluster's id turned into a string.
                if (userData.isNotEmpty() && userData != "0") {
                    val clusterObject: ClusterObject = this.clusterObjects.find {
                        it.id.toString() == userData
                    } ?: return true

                    selectedClusterId = clusterObject.id
                    // Missing coordinates keep the current target; the result is also saved to
                    // mapViewModel so onResume restores it.
                    this.targetLatitude = clusterObject.latitude?.toDouble() ?: this.targetLatitude
                    this.targetLongitude = clusterObject.longitude?.toDouble() ?: this.targetLongitude
                    mapViewModel.currentLatitude = this.targetLatitude
                    mapViewModel.currentLongitude = this.targetLongitude
                    mapView.map.move(CameraPosition(Point(this.targetLatitude, this.targetLongitude), zoom, 0f, 0f), Animation(Animation.Type.SMOOTH, .4f), null)
                    // initTable is false, so hiding this sheet does not reopen the list.
                    showObjectDetails(MapObjectData(objectId = clusterObject.id, latitude = this.targetLatitude, longitude = targetLongitude, bLatitude = bottomLeftLatitude, bLongitude = bottomLeftLongitude, tLatitude = topRightLatitude, tLongitude = topRightLongitude, clusterObject = clusterObject), ViewPagerBottomSheetBehavior.STATE_COLLAPSED, false)
                } else moveToDefaultZoom()
            }
            else -> {
                if (mapObject is PlacemarkMapObject) {
                    // Other placemarks are centred at once, with a zero-length animation.
                    mapView.map.move(CameraPosition(Point(mapObject.geometry.latitude, mapObject.geometry.longitude), zoom, 0f, 0f), Animation(Animation.Type.LINEAR, 0f), null)
                }
            }
        }
        // true marks the tap as handled for MapKit.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reads back the position saved in onStop or by onActivityResult.
        this.targetLatitude = mapViewModel.currentLatitude
        this.targetLongitude = mapViewModel.currentLongitude
        restoreCamera()
        updateFavoriteButton()
    }

    override fun onStop() {
        super.onStop()
        mapViewModel.currentLatitude = this.targetLatitude
        mapViewModel.currentLongitude = this.targetLongitude
    }

    /**
     * With show true, only state 2 rewrites the texts; any other state shows the container with
     * whatever text it last held. With show false the state argument is ignored.
     */
    fun updateEmptyState(state: Int, show: Boolean) {
        if (show) {
            if (state == 2) {
                binding.emptyContainer.tvEmptyText.text = getString(R.string.location_out_of_bounds_message)
                binding.emptyContainer.tvEmptyText.gravity = Gravity.START
                binding.emptyContainer.btnRetry.text = getString(R.string.location_out_of_bounds_button_text)
                binding.emptyContainer.tvEmptyText.show(true, false)
                binding.emptyContainer.btnRetry.show(true, false)
                sheetState = 2
            }
            binding.emptyContainer.root.show(true, false)
            return
        }
        sheetState = 10
        binding.emptyContainer.root.show(false, false)
    }

    fun updateFavoriteButton() {
        // Selected when the filters differ from a fresh SelectedFilters() as isOpenDataChangedFrom
        // judges it.
        binding.fbBtnFav.isSelected = mapViewModel.selectedFilters.isOpenDataChangedFrom(SelectedFilters())
    }

    /**
     * Only category 102 keeps the favourites button; every other category hides it and resets the
     * filters to the default.
     */
    fun updateFilterState(category: Int) {
        if (category == 102) {
            binding.fbBtnFav.show(true, false)
            return
        }
        binding.fbBtnFav.show(false, false)
        mapViewModel.selectedFilters = SelectedFilters()
    }

    fun showObjectTitle(title: String?) {
        val context = requireContext()
        // The icon is found by name, e.g. category 91 looks up drawable ic_91; getIdentifier
        // returns 0 when there is none, and the title's drawables are then left as they were.
        val identifier = context.resources.getIdentifier("drawable/ic_${mapViewModel.openDataCategoryId}", null, context.packageName)
        val drawable = if (identifier != 0) {
            ContextCompat.getDrawable(requireContext(), identifier)!!.apply {
                DrawableCompat.setTint(this, getColor(R.color.colorOnPrimary))
            }
        } else null
        if (drawable != null) {
            binding.tvObjectTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, getDrawable(R.drawable.ic_keyboard_arrow_down), null)
        }
        // Null falls back to the category name from the view model.
        binding.tvObjectTitle.text = title ?: mapViewModel.categoryName
        binding.tvObjectTitle.show(true, false)
    }

    /**
     * Any dialog already open is dismissed first. A new dialog instance is created only to be
     * shown.
     */
    fun showObjectsDialog(show: Boolean) {
        if (infoDialog?.isVisible == true) infoDialog?.dismiss()
        if (!show) return
        // A null list gives the dialog a null dataType.
        val dataType = clusterObjectList?.let { AdapterType.OpenDataObjectsInfoType(it) }
        val dialogSpec = AppDialogSpec(dataType = dataType)
        infoDialog = AppDialogFragment.newInstance(title = null, dialogSpec = dialogSpec)
        infoDialog?.show(childFragmentManager, "AppDialogFragment")
        // Items that are MapObjectData open the sheet with initTable true, so hiding the sheet
        // brings the list back.
        infoDialog?.onAppDialogDataInteraction = { item ->
            if (item is MapObjectData) showObjectDetails(item, ViewPagerBottomSheetBehavior.STATE_COLLAPSED, true)
        }
    }

    /**
     * Each call fetches the behavior again and replaces its callback, so only the latest initTable
     * decides whether hiding reopens the list.
     */
    fun showObjectDetails(detailsData: MapObjectData, sheetState: Int, initTable: Boolean) {
        detailsBinding = null
        sheetBehavior = ViewPagerBottomSheetBehavior.from(binding.bsObjectInfoDetails.root)
        sheetBehavior?.setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Opened from the objects list: closing the sheet returns to that list
                if (newState == ViewPagerBottomSheetBehavior.STATE_HIDDEN && initTable) showObjectsDialog(true)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        detailsViewModel.selectedMapObject = detailsData
        detailsViewModel.selectedMapObject?.clusterObject?.subcategoryId?.let { detailsViewModel.currentOpenDataCategoryId = it }
        // Without a cluster object the filters get category -1 and an empty name.
        detailsViewModel.filters.categoryId = detailsViewModel.selectedMapObject?.clusterObject?.categoryId ?: -1
        detailsViewModel.filters.categoryName = detailsViewModel.selectedMapObject?.clusterObject?.name ?: ""
        // The object's reports are asked for anew once the new object is the selected one.
        (detailsViewModel.pagedListLiveData.value)?.dataSource?.invalidate()
        // The object's pages (information, and its reports where the object takes them).
        OpenDataObserver(this, 0).onChanged(detailsData.clusterObject?.has_themes == 1)

        // The header is drawn at once from the cluster data; objectInfoObserver draws it again
        // when the info loads. Observing again with the same observer and owner is accepted by
        // LiveData without adding a second registration.
        showObjectInfo(detailsData.clusterObject, null)
        detailsViewModel.objectInfo.observe(viewLifecycleOwner, objectInfoObserver)
        detailsViewModel.pagedListLiveData.observe(viewLifecycleOwner, pagedListObserver)
        binding.bsObjectInfoDetails.ivClose.click { sheetBehavior?.state = ViewPagerBottomSheetBehavior.STATE_HIDDEN }

        // The requested state is applied after the callback is set, so the callback sees this
        // change; the list dialog is closed afterwards.
        sheetBehavior?.state = sheetState
        showObjectsDialog(false)
    }

    fun showObjectInfo(clusterObject: ClusterObject?, objInfo: OpenDataInfo?) {
        val context = requireContext()
        // A null cluster object gives a name with "null" in it; 0 from getIdentifier sets no icon.
        val iconId = context.resources.getIdentifier("drawable/ic_${clusterObject?.categoryId}", null, context.packageName)
        binding.bsObjectInfoDetails.tvBtnTitle.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
        binding.bsObjectInfoDetails.tvBtnTitle.text = clusterObject?.name ?: objInfo?.name

        // Shown when either source has a non-blank description; the text prefers the cluster's
        // description and uses the loaded one only when that is null.
        binding.bsObjectInfoDetails.tvObjectInfo.visibility = if (!clusterObject?.description.isNullOrBlank() || !objInfo?.description.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.bsObjectInfoDetails.tvObjectInfo.text = clusterObject?.let { it.description } ?: objInfo?.description

        // Empty string when neither source has a name.
        detailsViewModel.selectedMapObjectName = clusterObject?.name ?: objInfo?.name ?: ""
    }

    /**
     * Moves one step closer than zoom without changing the zoom field and without animation.
     */
    private fun moveToDefaultZoom() {
        mapView.map.move(CameraPosition(Point(this.targetLatitude, this.targetLongitude), zoom + 1, 0.0f, 0.0f), Animation(Animation.Type.LINEAR, 0.0f), null)
    }

    // The visible area's corners under the names the observers use.
    val minLatitude get() = bottomLeftLatitude
    val minLongitude get() = bottomLeftLongitude
    val maxLatitude get() = topRightLatitude
    val maxLongitude get() = topRightLongitude

    /**
     * Drives the refresh button's loading indicator.
     */
    fun showLoading(show: Boolean) { binding.mbtnRefresh.isRefreshing = show }

    fun showProgress() = showLoading(true)

    fun hideProgress() = showLoading(false)

    fun showError(message: String) { Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }

    fun openObjectDetails(detailsData: MapObjectData, sheetState: Int, initTable: Boolean) = showObjectDetails(detailsData, sheetState, initTable)

    fun setCategoryTitle(title: String) = showObjectTitle(title)

    /** Makes [categoryId] the category shown and loads its legend. */
    fun loadCategory(categoryId: Int) {
        mapViewModel.categoryId = categoryId
        mapViewModel.loadCategoryObjects()
    }

    val bottomSheetBehavior get() = sheetBehavior

    // Placemarks report their taps to this fragment (onMapObjectTap).
    val placemarkTapListener: MapObjectTapListener get() = this
}
