/*
 * Shows resident messages on a map, either as map clusters or as a per-year pager with a tab row,
 * and keeps the screen mode, camera position and filters in the shared MapViewModel. Camera moves
 * that finish inside the region bounds trigger map loads, and the view model's live data feeds the
 * observers. Taps on cluster placemarks either zoom in or load that cluster's messages into a
 * bottom-sheet list. Lifecycle callbacks copy the camera centre into the view model and back, and
 * rebuild the mode from whichever panel is visible. The filters are reset when the view is
 * destroyed, unless the view model says to keep them.
 */
package app.koin.modules

import messages.BannerType as NotificationType
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseMapFragment
import app.ui.FiltersUpdated
import app.ui.MapConstants
import app.ui.RequestFactory
import base.setOnClick
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MapComment
import com.weltevik.managetogether.core.models.SelectedFilters
import com.yandex.mapkit.Animation
import com.yandex.mapkit.Animation.Type
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import app.adapter.item.CommentAdapter
import app.binding.FragmentMessagesMapBinding
import presentation.filter.FilterAdapter
import app.ui.handlers.ClickHandler
import styles.getBanner as backgroundResOf
import styles.getBannerIcon as iconResOf
import app.information.FunctionObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.MessagesPagerAdapter
import app.ui3.StatusBarUtils
import utils.getCompatColor
import utils.getCompatDrawable
import app.ui3.viewBinding
import app.ui.views.setVisible
import java.util.Calendar
import app.details.DetailsTag
import app.koin.modules.FilterResultListener as ClickAction
import app.koin.modules.FilterSelectionHandler as ViewModelLambda
import app.koin.modules.MapScreenActions as ProblemMapFragment
import com.weltevik.managetogether.core.models.FilterItem

/**
 * viewModel.viewMode follows what setMode shows: 0 hides both panels (plain map), 1 shows the
 * bottom-sheet messages list, and 2 shows the year pager.
 */
class MessagesMapFragment : BaseMapFragment<MessagesMapState>() {
    /**
     * Koin resolves the view model, so its state (filters, centre, modes) outlives this fragment's
     * view.
     */
    val viewModel by viewModel<MapViewModel>()

    val binding by viewBinding(FragmentMessagesMapBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.fragment_messages_map
    }

    /**
     * Used only by loadMessages, to publish FiltersUpdated when a load is asked to change
     * settings.
     */
    private val settingsLauncher by inject<RequestFactory>()

    /**
     * Without the renamed JVM getter, this property's getter and the getMapView() override would
     * compile to the same JVM signature.
     */
    @get:JvmName("mapViewField")
    lateinit var mapView: MapView
    override fun getMapView(): MapView = mapView
    lateinit var tabAdapter: FilterAdapter
    /**
     * Nullable until onViewCreated builds it; it shares the tabs list with tabAdapter, so the
     * pager and the tab row index the same years.
     */
    var pagerAdapter: MessagesPagerAdapter? = null
    lateinit var messagesAdapter: CommentAdapter
    private lateinit var bottomSheet: ViewPagerBottomSheetBehavior<*>
    lateinit var clusterLayoutManager: LinearLayoutManager

    /**
     * Read by code outside this class; nothing here changes it.
     */
    var initialized = false
    /**
     * True when the view model centre equals MapConstants.CENTER_POINT exactly; isGesturing and
     * setGesturing read and write this flag.
     */
    private var atDefaultPosition = true
    /**
     * Reset to 1 on each view creation.
     */
    private var clusterPage = 1
    /** The next page of the cluster list to load. */
    var loadPage = 1
    /** The visible map's bounds, as the map last reported them. */
    val south: Double get() = bottomLeftLatitude
    /**
     * Like south, these read the base class's last reported bounds and are sent to each map and
     * cluster load.
     */
    val west: Double get() = bottomLeftLongitude
    val north: Double get() = topRightLatitude
    val east: Double get() = topRightLongitude

    /** The view model, for the geo button's click handler. */
    fun getViewModel13(): MapViewModel = viewModel
    var readyToShow = true
    /**
     * Holds -1 before any warning, 2 while the out-of-region warning applies, and 0 once
     * updateWarning hides it; setMode(0) reads it to show the card again.
     */
    var warningState = -1
    /**
     * Makes only the first finished in-region camera move count as a first load.
     */
    private var firstCameraMove = true

    /**
     * Searched by id when a cluster placemark is tapped; the placemark's first user-data element
     * must match a comment id.
     */
    val comments = mutableListOf<MapComment>()
    val tabs = arrayListOf<FilterItem>()
    private val pageChangeListener = TabPageChangeListener(this)
    /**
     * The three observers differ only by index and are attached to filteredPlacesLive,
     * clusterPlacesLive and clusterPaginator, in that order.
     */
    private val dataObserver = MessagesObserver(this, 0)
    private val statusObserver = MessagesObserver(this, 1)
    private val problemObserver = MessagesObserver(this, 2)
    private val scrollListener = ClusterScrollListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The current year is stored in the filters twice, as an int for the selection and as a
        // string.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        viewModel.selectedFilters.setYearInFilterSelected(currentYear)
        viewModel.selectedFilters.apply {
            setYear(currentYear.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFilters()

        // The top padding equals the top of the window's visible display frame, so the content
        // starts below that inset.
        val rect = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        binding.container.setPadding(0, rect.top, 0, 0)

        mapView = view.findViewById(R.id.mapView)

        // Both listeners are bound to the view lifecycle, so they are dropped with the view and
        // added again on the next onViewCreated.
        childFragmentManager.setFragmentResultListener(
            FILTER_REQUEST_KEY,
            viewLifecycleOwner,
            ClickAction(this, 0)
        )

        childFragmentManager.setFragmentResultListener(
            POINT_REQUEST_KEY,
            viewLifecycleOwner,
            ClickAction(this, 1)
        )

        arguments?.let {
            viewModel.openFilterRequested = it.getBoolean(ARG_OPEN_FILTER, false)
        }

        val primaryColor = ContextCompat.getColorStateList(requireContext(), R.color.primaryLightColor)

        val wrappedDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_color)!!
        val selectedDrawable = DrawableCompat.wrap(wrappedDrawable).mutate()
        DrawableCompat.setTintList(selectedDrawable, primaryColor)

        val wrappedDrawable2 = ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter)!!
        DrawableCompat.setTintList(DrawableCompat.wrap(wrappedDrawable2).mutate(), primaryColor)

        tabAdapter = FilterAdapter(requireContext(), ViewModelLambda(this, 1), false, tabs).apply {
            // The tab row and the pager (below) both start at selectedYearIndex, so they show the
            // same year.
            setSelectedIndex(viewModel.selectedFilters.selectedYearIndex)
        }
        binding.tabsRecycler.apply {
            adapter = tabAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        pagerAdapter = MessagesPagerAdapter(requireContext(), childFragmentManager, tabs)
        binding.layoutViewPager.adapter = pagerAdapter

        binding.layoutViewPager.currentItem = viewModel.selectedFilters.selectedYearIndex

        messagesAdapter = CommentAdapter(requireContext(), ProblemMapFragment(this, 4))
        clusterPage = 1

        clusterLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.clusterMessages.apply {
            layoutManager = clusterLayoutManager
            adapter = messagesAdapter
            setHasFixedSize(true)
        }

        binding.clusterMessages.addOnScrollListener(scrollListener)

        binding.zoomInButton.setOnClick(
            ProblemMapFragment(this, 5)
        )

        binding.warningCard.warningAction.setOnClick(ProblemMapFragment(this, 6))

        binding.zoomOutButton.setOnClick(ProblemMapFragment(this, 7))
        // Must run after the adapters are set up; it calls setMode only with 0 or 2, neither of
        // which touches bottomSheet, which is not set until later.
        updateMessagesState()
        binding.geoMeButton.setOnClickListener(ClickHandler(this, 4))

        binding.actionButton.setOnClick(ProblemMapFragment(this, 8))
        binding.toolbarButton.setOnClick(ProblemMapFragment(this, 9))

        // The camera is not sent to the user's location when the screen opens in pager mode.
        if (viewModel.viewMode != 2) {
            moveToUserLocation()
        }

        viewModel.filteredPlacesLive.observe(viewLifecycleOwner, dataObserver)
        viewModel.clusterPlacesLive.observe(viewLifecycleOwner, statusObserver)
        viewModel.clusterPaginator.observe(viewLifecycleOwner, problemObserver)

        viewModel.mapSelectedEvent.observe(viewLifecycleOwner, FunctionObserver(8, ProblemMapFragment(this, 3)))

        // bottomSheet has to be set before anything calls setMode(1), which reads its state.
        bottomSheet = ViewPagerBottomSheetBehavior.from(binding.messagesLayout)
        bottomSheet.addBottomSheetCallback(SheetCallback(this))

        messagesAdapter.setOnCommentActionListener(ProblemMapFragment(this, 1))

        setFragmentResultListener(
            "RESULT_KEY_PROBLEM_ADDRESS",
            ViewModelLambda(this, 0)
        )

        binding.filterButton.setOnClick(ProblemMapFragment(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unless preservation is requested, the next view starts with mode -1, fresh filters and
        // the default centre.
        if (!viewModel.preserveMessagesFilters) {
            viewModel.startMode = -1
            viewModel.selectedFilters = SelectedFilters()
            val defaultMapPosition = MapConstants.CENTER_POINT
            viewModel.centerLatitude = defaultMapPosition.latitude
            viewModel.centerLongitude = defaultMapPosition.longitude
        }
    }

    override fun onStart() {
        super.onStart()
        StatusBarUtils.setFragmentEdgeToEdge(this, true)
        updateFilterIcon()
        val defaultMapPosition = MapConstants.CENTER_POINT
        // Doubles are compared exactly, so any centre moved even slightly off CENTER_POINT gives
        // false.
        atDefaultPosition = viewModel.centerLatitude == defaultMapPosition.latitude && viewModel.centerLongitude == defaultMapPosition.longitude

        // The centre goes from the view model into the base class's target fields here, and onStop
        // copies it back, so the camera position survives a stop and start.
        targetLatitude = viewModel.centerLatitude
        targetLongitude = viewModel.centerLongitude
    }

    override fun onStop() {
        super.onStop()
        viewModel.centerLatitude = targetLatitude
        viewModel.centerLongitude = targetLongitude
        // This removal pairs with the add in onResume.
        binding.layoutViewPager.removeOnPageChangeListener(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        restoreCamera()
        // The mode is rebuilt from the visible panel: pager visible gives 2, messages list visible
        // gives 1, neither gives 0; setMode then applies it again.
        viewModel.viewMode = when {
            binding.layoutViewPager.isVisible -> 2
            binding.messagesLayout.isVisible -> 1
            else -> 0
        }
        setMode(viewModel.viewMode)
        updateFilterIcon()
        // Removing before adding keeps one registration of the listener even if onResume runs
        // twice without onStop.
        binding.layoutViewPager.removeOnPageChangeListener(pageChangeListener)
        binding.layoutViewPager.addOnPageChangeListener(pageChangeListener)
    }

    override fun isGesturing(): Boolean {
        return atDefaultPosition
    }

    override fun setGesturing(value: Boolean) {
        atDefaultPosition = value
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateSource: CameraUpdateReason,
        finished: Boolean
    ) {
        super.onCameraPositionChanged(map, cameraPosition, cameraUpdateSource, finished)
        // Unfinished moves are ignored, so only finished camera moves trigger loads or warnings.
        if (finished) {
            // Caps the stored zoom at 17; for example 18.5 becomes 17, which is the level
            // onMapObjectTap checks for.
            zoom = zoom.coerceAtMost(17f)
            val bounds = MapConstants.REGION_BOUNDS
            // A target outside REGION_BOUNDS on any side shows warning 2 and skips loading; inside
            // the bounds, mode 0 loads messages and the warning is hidden.
            if (cameraPosition.target.latitude < bounds.southWest.latitude || cameraPosition.target.longitude < bounds.southWest.longitude ||
                cameraPosition.target.latitude > bounds.northEast.latitude || cameraPosition.target.longitude > bounds.northEast.longitude
            ) {
                updateWarning(2, true)
            } else {
                if (viewModel.viewMode == 0) {
                    loadMessages(firstCameraMove, false, false)
                }
                updateWarning(-1, false)
                firstCameraMove = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 with RESULT_OK and data present moves the centre; missing extras
        // keep the current value, and zoom becomes 15.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                viewModel.centerLatitude = data.getDoubleExtra("latitude", viewModel.centerLatitude)
                viewModel.centerLongitude = data.getDoubleExtra("longitude", viewModel.centerLongitude)
                zoom = 15f
            }
        }
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        val map = mapView.map
        // The tapped point is centred first with a 0.5 second smooth animation, and the messages
        // list is hidden before the placemark is inspected.
        val cameraMover = CameraPosition(point, zoom, 0f, 0f)
        val duration = Animation(Type.SMOOTH, 0.5f)
        map.move(cameraMover, duration, null)
        binding.messagesLayout.setVisible(false, false)
        // Placemarks whose user data is a list are clusters; the first element must be a String id
        // that matches an entry in comments.
        if (mapObject.userData != null && mapObject.userData is MutableList<*>) {
            val ids = mapObject.userData as MutableList<*>
            val problemId = ids[0] as String
            val comment = comments.firstOrNull { comment: MapComment -> comment.id == problemId }
            if (comment != null) {
                viewModel.centerLatitude = point.latitude
                viewModel.centerLongitude = point.longitude
                // A cluster with more than 10 messages is opened by zooming in one level at once
                // (count 25 at zoom 14 moves to 15), until zoom is 17; below that count, or at 17,
                // its first page of messages is loaded for the current bounds.
                if (comment.count > 10 && zoom != 17f) {
                    val mapView5 = mapView.map
                    val cameraMover2 = CameraPosition(
                        Point(point.latitude, point.longitude),
                        zoom + 1, 0f, 0f
                    )
                    val animation2 = Animation(Type.LINEAR, 0f)
                    mapView5.move(cameraMover2, animation2, null)
                } else {
                    viewModel.loadClusterMessages(
                        south,
                        west,
                        north,
                        east,
                        zoom,
                        comment.id,
                        1
                    )
                }
            }
            // The tap counts as handled even when no comment matches.
            return true
        } else {
            // Other placemarks are only centred, with no animation, at the current zoom.
            if (mapObject is PlacemarkMapObject) {
                val mapView6 = mapView.map
                val cameraMover3 = CameraPosition(
                    Point(
                        mapObject.geometry.latitude,
                        mapObject.geometry.longitude
                    ), zoom, 0f, 0f
                )
                val animation3 = Animation(Type.LINEAR, 0f)
                mapView6.move(cameraMover3, animation3, null)
            }
            return true
        }
    }

    fun initFilters() {
        viewModel.initFilters(ProblemMapFragment(this, 0))
    }

    fun updateMessagesState() {
        // Mode -1 opens the map (mode 0) and loads it as a first load on a black background; mode
        // 0 opens the pager (mode 2) and sends a tracking event; other values only reapply
        // edge-to-edge.
        when (viewModel.startMode) {
            -1 -> {
                binding.geoMeButton.setImageResource(R.drawable.instnc_location_white)
                setMode(0)
                loadMessages(true, false, false)
                StatusBarUtils.setFragmentLightStatusBarIcons(this, false)
                binding.rootLayout.setBackgroundColor(getCompatColor(R.color.blackColor))
            }
            0 -> {
                StatusBarUtils.setFragmentLightStatusBarIcons(this, true)
                setMode(2)
                binding.geoMeButton.setImageResource(2131231215)
                viewModel.statisticManager.track("Открытие. Сообщения жителей")
                binding.rootLayout.setBackgroundColor(
                    getCompatColor(R.color.dayNight)
                )
            }
        }
        StatusBarUtils.setFragmentEdgeToEdge(this, true)
    }

    override fun onDefaultState() {
        dismissDialog()

        // The flag comes from ARG_OPEN_FILTER; clearing it and the arguments means the filters
        // open only once.
        if (viewModel.openFilterRequested) {
            viewModel.openFilters(this, viewModel.startMode)
            viewModel.openFilterRequested = false
            arguments?.clear()
        }
    }

    override fun onAlternateState() {
        // No dialog is shown while the year pager is visible.
        if (binding.layoutViewPager.isVisible) return
        showDialog(requireContext())
    }

    fun updateWarning(state: Int, show: Boolean) {
        // Warnings change only in map mode (0); in other modes the call does nothing.
        if (viewModel.viewMode != 0) return

        // Only state 2 fills in the text, button and warning styling; any other state with show
        // true makes the card visible with its current content.
        if (show) {
            if (state == 2) {
                binding.warningCard.warningText.text = getString(R.string.location_issue_notice)
                (binding.warningCard.warningAction as AppCompatButton).text = getString(R.string.location_reset_action)
                binding.warningCard.warningContent.setVisible(true, false)
                binding.warningCard.warningAction.setVisible(true, false)
                val type = NotificationType.WARNING
                val container = binding.warningCard.warningContainer
                val backgroundDrawable = getCompatDrawable(backgroundResOf(type))
                container.background = backgroundDrawable
                (binding.warningCard.warningIcon as ImageView).setImageDrawable(
                    getCompatDrawable(iconResOf(type))
                )
                warningState = 2
            }
            binding.warningCard.warningRoot.setVisible(true, false)
            return
        }
        // The state argument is not read on hide; the card is hidden and warningState becomes 0.
        warningState = 0
        binding.warningCard.warningRoot.setVisible(false, false)
    }

    fun applyTheme(isDark: Boolean) {
        // setMode passes true only for the pager mode (2); the light branch is used for modes 0
        // and 1.
        if (isDark) {
            binding.tabsRecycler.setBackgroundColor(getCompatColor(R.color.dayNight))
            binding.container.setBackgroundColor(
                getCompatColor(
                    R.color.grayColor
                )
            )
            binding.zoomInButton.setColorFilter(getCompatColor(R.color.whiteColor))
            binding.toolbarButton.setColorFilter(getCompatColor(R.color.whiteColor))
            binding.geoMeButton.setColorFilter(getCompatColor(R.color.whiteColor))
            binding.contentTitle.setTextColor(getCompatColor(R.color.whiteColor))
            this.tabAdapter.highlightSelected = false
            // A full rebind is needed so every tab redraws with the new highlightSelected value.
            tabAdapter.notifyDataSetChanged()
        } else {
            binding.tabsRecycler.setBackgroundColor(
                getCompatColor(
                    R.color.blackColor
                )
            )
            binding.container.setBackgroundColor(
                getCompatColor(
                    R.color.grayLightColor
                )
            )
            binding.zoomInButton.setColorFilter(getCompatColor(R.color.dayNight))
            binding.toolbarButton.setColorFilter(getCompatColor(R.color.dayNight))
            binding.geoMeButton.setColorFilter(getCompatColor(R.color.dayNight))
            binding.contentTitle.setTextColor(getCompatColor(R.color.dayNight))
            this.tabAdapter.highlightSelected = true
            tabAdapter.notifyDataSetChanged()
        }
    }

    fun loadMessages(isFirstLoad: Boolean, showProgressBar: Boolean, changeSettings: Boolean) {
        // Mode 0 loads with the caller's progress flag; mode 1 first goes back to mode 0 and loads
        // without a progress bar; mode 2 loads nothing.
        when (viewModel.viewMode) {
            0 -> viewModel.loadMap(
                south,
                west,
                north,
                east,
                zoom,
                viewModel.getYearSelected(),
                isFirstLoad,
                showProgressBar
            )
            1 -> {
                setMode(0)
                viewModel.loadMap(
                    south,
                    west,
                    north,
                    east,
                    zoom,
                    viewModel.getYearSelected(),
                    isFirstLoad,
                    false
                )
            }
        }
        // Filter changes are published whatever the mode, even when nothing was loaded.
        if (changeSettings) {
            settingsLauncher.publish(FiltersUpdated(viewModel.selectedFilters))
        }
    }

    fun updateFilterIcon() {
        // The button shows one of two icons, depending on whether any filter is active.
        if (viewModel.selectedFilters.hasActiveFilters())
            binding.filterButton.setImageResource(2131231544)
        else
            binding.filterButton.setImageResource(2131231546)
    }

    fun setMode(mode: Int) {
        when (mode) {
            0 -> {
                binding.layoutViewPager.setVisible(false, false)
                binding.messagesLayout.setVisible(false, false)
                viewModel.viewMode = 0
                applyTheme(false)
                // viewModel.viewMode is set to 0 first, because updateWarning does nothing outside
                // mode 0; modes 1 and 2 hide the card without resetting warningState, so a warning
                // still in force comes back here.
                if (warningState == 2) {
                    updateWarning(2, true)
                }
            }
            1 -> {
                binding.warningCard.warningRoot.setVisible(false, false)
                binding.layoutViewPager.setVisible(false, false)
                binding.messagesLayout.setVisible(true, false)
                // Unless the sheet is already in state 3, it is put into state 4 when the list
                // opens.
                if (bottomSheet.state != 3) {
                    bottomSheet.setState(4)
                }
                viewModel.viewMode = 1
                applyTheme(false)
            }
            2 -> {
                binding.warningCard.warningRoot.setVisible(false, false)
                binding.messagesLayout.setVisible(false, false)
                binding.layoutViewPager.setVisible(true, false)
                viewModel.viewMode = 2
                applyTheme(true)
            }
        }
    }

    companion object {
        /**
         * Read in onViewCreated to set openFilterRequested, which onDefaultState uses.
         */
        const val ARG_OPEN_FILTER: String = "arg_open_filter"
        /** The address search maker (read by SheetCallback). */
        @JvmField val spacingDecoration = DetailsTag()
        /**
         * The keys for the two child-fragment result listeners set in onViewCreated.
         */
        const val FILTER_REQUEST_KEY: String = "filter.data"
        const val POINT_REQUEST_KEY: String = "point"
    }
}
