/*
 * Shows actions either as map markers (pageSize 9) or as a category pager (pageSize 20). The mode
 * is derived from the pager's visibility on each resume. Finished camera moves inside
 * MapConstants.MAX_BOUNDARY fetch the visible bounds, and listLiveData refills lanvoNiaMaps, which
 * marker taps search by id. Filters arrive from fragment results, activity results and tabs; each
 * replaces viewModel.filters and then calls refreshLanvoNia. The view model's latitude and
 * longitude carry the camera across stops: onStop saves the target there and onStart restores it.
 */
package app.lanvonia

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.binding.LanvoNiaBinding
import app.bootstrap.AppHelper
import app.telraro.LanvoNiaDetailsSheet
import app.repository.SessionStorage
import app.ui.BaseMapFragment
import app.ui.FiltersUpdated
import app.ui.MapConstants
import app.ui.RequestFactory
import app.ui.requestLocationPermission
import app.ui.setOnClickAction
import app.ui3.StatusBarUtils
import app.ui3.getDrawableCompat
import app.ui3.viewBinding
import messages.BannerType
import com.google.android.material.tabs.TabLayout
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.LanvoNiaMap
import com.weltevik.managetogether.core.models.SelectedFilters
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.DpUtils
import views.setIsVisible

class LanvoNiaMapFragment : BaseMapFragment<LanvoNiaMapMarker>() {
    val binding by viewBinding(LanvoNiaBinding::bind)
    val viewModel: MapPlacesViewModel by viewModel()
    lateinit var sessionStorage: SessionStorage
    /**
     * Renames the property getter so it does not clash on the JVM with the overridden getMapView()
     * method.
     */
    @get:JvmName("mapViewField")
    lateinit var mapView: MapView
    override fun getMapView(): MapView = mapView
    /**
     * Backs the base fragment's gesturing flag. onStart sets it true only when the saved position
     * is exactly CENTER_POINT.
     */
    private var atDefaultLocation = true
    /**
     * True until the first finished in-area camera move, so that first fetch resets the data and
     * later moves pass false.
     */
    private var pendingRefresh = true
    /** The pager of the category pages (list mode); its items are the categories' FilterItems. */
    var mapAdapter: app.ui.adapters.GalleryPagerAdapter? = null
    private val eventBus by inject<RequestFactory>()
    val LayoutRes = R.layout.eco_actions
    override fun getLayoutId() = LayoutRes

    override fun isGesturing(): Boolean {
        return atDefaultLocation
    }

    override fun setGesturing(value: Boolean) {
        atDefaultLocation = value
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean
    ) {
        super.onCameraPositionChanged(map, cameraPosition, cameraUpdateReason, finished)
        if (finished) {
            // Zoom is capped at 17, so 18.3 becomes 17. The cap is also the level where cluster
            // taps stop zooming.
            zoom = if (zoom >= 17f) 17f else zoom
            // Outside the supported area only the warning banner is shown, nothing is loaded
            if (cameraPosition.target.latitude < MapConstants.MAX_BOUNDARY.southWest.latitude ||
                cameraPosition.target.longitude < MapConstants.MAX_BOUNDARY.southWest.longitude ||
                cameraPosition.target.latitude > MapConstants.MAX_BOUNDARY.northEast.latitude ||
                cameraPosition.target.longitude > MapConstants.MAX_BOUNDARY.northEast.longitude
            ) {
                showBanner(2, true)
            } else {
                // Only map mode fetches on camera moves, though the banner and pendingRefresh
                // update in both modes.
                if (viewModel.pageSize == 9)
                    refreshLanvoNia(pendingRefresh)
                showBanner(-1, false)
                pendingRefresh = false
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_DETAIL -> {
                    data?.let { data ->
                        viewModel.latitude = data.getDoubleExtra("latitude", viewModel.latitude)
                        viewModel.longitude =
                            data.getDoubleExtra("longitude", viewModel.longitude)
                        zoom = 15f
                    }
                }

                REQUEST_FILTERS -> {
                    data?.let {
                        viewModel.filters = it.getSerializableExtra("selected_data") as SelectedFilters
                    }
                    // The tab and the page both follow catId. An index with no tab just skips the
                    // selection.
                    binding.tabLayout.getTabAt(viewModel.filters.catId)?.select()
                    binding.viewPager2.currentItem = viewModel.filters.catId
                    refreshLanvoNia(true)
                }
            }
        }
    }


    override fun onStop() {
        super.onStop()
        // Saves the camera target so onStart can restore it into the base fragment.
        viewModel.latitude = _targetLatitude
        viewModel.longitude = _targetLongitude
        StatusBarUtils.setFragmentEdgeToEdge(this, false)
    }

    fun updateFilterButton() {
        // The button is shown as selected whenever the filters differ from the default period
        // filter.
        binding.btnFilter.isSelected = !viewModel.filters.isDefaultPeriodFilter()
    }

    override fun onDefaultState() {
        dismissDialog2()
    }

    override fun onAlternateState() {
        // The dialog is shown only in map mode. While the pager is visible this state does
        // nothing.
        if (binding.viewPager2.isVisible)
            return
        showDialog2(requireContext())
    }


    override fun onStart() {
        super.onStart()
        // Uses exact double equality, so a position only near CENTER_POINT counts as moved.
        atDefaultLocation =
            viewModel.latitude == MapConstants.CENTER_POINT.latitude &&
                    viewModel.longitude == MapConstants.CENTER_POINT.longitude
        _targetLatitude = viewModel.latitude
        _targetLongitude = viewModel.longitude
        StatusBarUtils.setFragmentLightStatusBarIcons(this, false)
        StatusBarUtils.setFragmentEdgeToEdge(this, true)

        val rect = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        // Edge-to-edge drawing is enabled above, so the content is padded by the top of the
        // visible frame to start below it.
        binding.content.setPadding(0, rect.top, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the filters, the selected index and the data, so the view model no longer holds
        // this screen's choices.
        viewModel.filters = SelectedFilters()
        viewModel.selectedIndex = 0
        viewModel.invalidateData()
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // The camera first glides to the tap point at the current zoom, whatever was tapped.
        mapView.map.move(
            CameraPosition(point, zoom, 0.0f, 0.0f),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
        if (mapObject.userData != null && mapObject.userData is List<*>) {
            val userData = mapObject.userData as List<*>
            // The first userData element is the item id as a String. If lanvoNiaMaps has no
            // matching id, the tap is consumed with no further action.
            val id = userData[0] as String
            val item = lanvoNiaMaps.firstOrNull { it.id.toString() == id }
            if (item != null) {
                viewModel.latitude = point.latitude
                viewModel.longitude = point.longitude
                // A cluster zooms in one step until the maximum zoom, a single action opens its details
                if (item.count != 1 && zoom != 17f) {
                    mapView.map.move(
                        CameraPosition(Point(point.latitude, point.longitude), zoom + 1, 0.0f, 0.0f),
                        Animation(Animation.Type.LINEAR, 0.0f),
                        null
                    )
                    return true
                }
                LanvoNiaDetailsSheet.newInstance(item.id.toString())
                    .show(childFragmentManager, "EventDetailFragment")
                return true
            }
            return true
        }
        // A placemark without list userData is recentred on its own geometry, using a zero-length
        // animation.
        if (mapObject is PlacemarkMapObject) {
            mapView.map.move(
                CameraPosition(
                    Point(mapObject.geometry.latitude, mapObject.geometry.longitude),
                    zoom,
                    0.0f,
                    0.0f
                ),
                Animation(Animation.Type.LINEAR, 0.0f),
                null
            )
        }
        // Every path returns true, so a tap never passes on to other listeners.
        return true
    }

    override fun onResume() {
        super.onResume()
        restoreCamera()
        // Mode is read from the pager's visibility before applyViewMode sets the views to match.
        viewModel.pageSize = if (binding.viewPager2.isVisible) 20 else 9
        applyViewMode(viewModel.pageSize)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            viewModel.externalSystems = getParcelable("arg_item")
        }
        // Centring on the client region is skipped in list mode.
        viewModel.get()
        mapView = requireView().findViewById(R.id.mapView)
        if (viewModel.pageSize != 20) {
            initClientRegion()
        }
        updateFilterButton()
        childFragmentManager.setFragmentResultListener(
            "filter.data", viewLifecycleOwner
        ) { _, data ->
            val selected = data.getSerializable("selected_data") as SelectedFilters
            // A new filter result also resets the saved position to CENTER_POINT before
            // refetching.
            viewModel.latitude = MapConstants.CENTER_POINT.latitude
            viewModel.longitude = MapConstants.CENTER_POINT.longitude
            viewModel.filters = selected
            updateFilterButton()
            refreshLanvoNia(true)
        }
        // A "point" result only stores the position and triggers no fetch.
        childFragmentManager.setFragmentResultListener(
            "point", viewLifecycleOwner
        ) { _, data ->
            viewModel.latitude = data.getDouble("latitude")
            viewModel.longitude = data.getDouble("longitude")
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab index becomes the category id, and the data is refetched from scratch.
                viewModel.filters.catId = tab.position
                refreshLanvoNia(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        binding.addEco.setOnClickAction {
            AppHelper.createLanvoNiaPublicInfoMap().show(childFragmentManager, "EventActionForm")
        }
        binding.btnToClientRegion.setOnClickAction {
            initClientRegion()
        }
        binding.btnLocation.setOnClickAction {
            moveToUserLocation()
        }
        binding.btnCurrent.setOnClickAction {
            moveToUserLocation()
        }
        binding.askPermission.setOnClickAction {
            startActivityForResult(Intent(requireContext(), AddLocationActivity::class.java), REQUEST_DETAIL)
        }
        binding.eventHeader.bannerAction.setOnClickAction {
            showBanner(-1, false)
            initClientRegion()
        }
        binding.btnFilter.setOnClickAction {
            // The filter button runs MapScreenActions with type 11 and no input.
            MapScreenActions(this, 11)(null)
        }
        binding.btnShowScan.setOnClickAction {
            startActivity(Intent(requireContext(), UserActivity::class.java))
        }
        binding.btnRefresh.setOnClickAction {
            refreshLanvoNia(true)
        }

        bindDataObservers()
    }

    private fun bindDataObservers() {
        viewModel.pagingItems.observe(viewLifecycleOwner) {
            updateFilterButton()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Any error shows the out-of-area warning banner.
            showBanner(2, true)
        }
        // lanvoNiaMaps is replaced with each emission, and marker taps look items up in it.
        viewModel.listLiveData.observe(viewLifecycleOwner) { items ->
            lanvoNiaMaps.clear()
            lanvoNiaMaps.addAll(items)
        }
        // The loaded objects are placed on the map (MapScreenActions 3).
        viewModel.listLiveData.observe(viewLifecycleOwner) { MapScreenActions(this, 3)(it) }
    }

    fun showBanner(state: Int, visible: Boolean) {
        // Banners exist only in map mode, so in list mode this call changes nothing, including
        // bannerState.
        if (viewModel.pageSize != 9) return
        if (!visible) {
            // bannerState is 0 while hidden, 2 while the warning shows, and -1 before any banner
            // call.
            bannerState = 0
            binding.eventHeader.bannerContainer.setIsVisible(false)
            return
        }
        // A visible call with any state other than 2 shows the INFO look and leaves the texts as
        // they are.
        var bg = BannerType.INFO
        if (state == 2) {
            binding.eventHeader.message.setText(getString(R.string.filter_applied))
            binding.eventHeader.actionLayout.setIsVisible(true)
            binding.eventHeader.bannerAction.setIsVisible(true)
            binding.eventHeader.bannerAction.setText(getString(R.string.reset_filter))
            binding.eventHeader.btnClose.setIsVisible(false)
            bg = BannerType.WARNING
            // Recorded so applyViewMode can show the warning again on return to map mode.
            bannerState = 2
        }
        binding.eventHeader.llContent.background = getDrawableCompat(DpUtils.bannerBackground(bg))
        binding.eventHeader.ivIcon.setImageDrawable(getDrawableCompat(DpUtils.bannerIcon(bg)))
        binding.eventHeader.bannerContainer.setIsVisible(true)
    }

    fun refreshLanvoNia(resetData: Boolean) {
        // Map mode fetches the visible bounds at the current zoom, list mode publishes the filters
        // on the event bus, and any other pageSize does nothing.
        when (viewModel.pageSize) {
            9 -> viewModel.fetchMapData(
                bottomLeftLongitude, bottomLeftLatitude,
                topRightLongitude, topRightLatitude, zoom, resetData
            )

            20 -> eventBus.publish(FiltersUpdated(viewModel.filters))
        }
    }

    fun applyViewMode(pageSize: Int) {
        when (pageSize) {
            9 -> {
                binding.viewPager2.setIsVisible(false)
                binding.llMain.setIsVisible(true)
                mapView.setIsVisible(true)
                binding.showMyEco.setIsVisible(false)
                binding.askPermission.setIsVisible(true)
                if (bannerState == 2)
                    showBanner(2, true)

                permissionPrefs?.let {
                    // Permission is requested only when prefs exist, showRequestPermission is
                    // false and the map is visible.
                    if (!it.showRequestPermission && mapView.isVisible) {
                        requestLocationPermission(this@LanvoNiaMapFragment)
                    }
                }

            }

            20 -> {
                binding.eventHeader.bannerContainer.setIsVisible(false)
                binding.viewPager2.setIsVisible(true)
                binding.llMain.setIsVisible(false)
                binding.askPermission.setIsVisible(false)
                // The showMyEco view appears only when externalSystems is present with showScan
                // true.
                binding.showMyEco.setIsVisible(viewModel.externalSystems?.showScan == true)
                mapView.setIsVisible(false)
            }
        }
        // Stored after the views change, so a value other than 9 or 20 is kept without changing
        // any view.
        viewModel.pageSize = pageSize
    }

    var bannerState = -1
    val lanvoNiaMaps = ArrayList<LanvoNiaMap>()

    /** The camera target the base fragment keeps, under the names this screen saves it by. */
    var _targetLatitude: Double
        get() = targetLatitude
        set(value) { targetLatitude = value }

    var _targetLongitude: Double
        get() = targetLongitude
        set(value) { targetLongitude = value }

    /** The position the screen returns to, kept in the view model. */
    var latitude: Double
        get() = viewModel.latitude
        set(value) { viewModel.latitude = value }

    var longitude: Double
        get() = viewModel.longitude
        set(value) { viewModel.longitude = value }

    /** The markers layer of the map. */
    val mapObjectCollection get() = mapObjects

    /** Moves the camera to the saved position at the current zoom. */
    fun moveCamera() = moveCamera(Point(latitude, longitude), zoom)

    /**
     * Exposes the base fragment's dialog to onAlternateState.
     */
    fun showDialog2(context: android.content.Context) = showDialog(context)

    fun dismissDialog2() = dismissDialog()

    /** Centres the map on the client's region (the map's centre point). */
    fun initClientRegion() {
        moveCamera(MapConstants.CENTER_POINT, 13f)
    }

    /** A request state other than loading/loaded: the loading dialog goes. */
    fun onOtherState() {
        dismissDialog()
    }

    /** Shows a request's state: the loading dialog while it runs. */
    fun applyState(state: BaseUiState) {
        // Only AlternateConfigMode can show the dialog, and only while the pager is hidden. Every
        // other state dismisses it.
        if (state.loadState == app.ui.AlternateConfigMode) onAlternateState() else onDefaultState()
    }

    companion object {
        /**
         * The request code used when AddLocationActivity is opened from the askPermission button.
         */
        private const val REQUEST_DETAIL = 1
        private const val REQUEST_FILTERS = 10
    }
}
