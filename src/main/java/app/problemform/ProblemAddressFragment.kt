/*
 * Lets the user place a problem report on a map, either confirming an address it already has or
 * picking a new point, and writes the chosen address, coordinates and zoom into the
 * activity-scoped ProblemFormViewModel. onActivityCreated wires the view model's LiveData to the
 * drawing methods and the buttons to camera moves. onCameraPositionChanged is the hub: each move
 * cancels two 2-second timers, stores the target coordinates in the pushed problem, picks a banner
 * through showStatus and, once the camera rests, starts the timer whose onFinish calls
 * loadObjects. The loaded objects come back through the observers, are drawn by drawObjects and
 * can be tapped in onMapObjectTap to select one. targetLatitude/targetLongitude, cameraPosition
 * and hasExistingAddress are shared by all these paths, and finishWithResult stores them before
 * navigating on.
 */
package app.problemform

import app.adapter.item.CommentAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseActivity
import app.ui.BaseMapFragment
import app.ui.MapConstants
import app.ui.onClick
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ClusterObject
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.databinding.FragmentProblemAddressBinding
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import ext.getDrawableCompat
import ext.setLightStatusBar
import app.ui3.viewBinding
import messages.BannerType
import app.screens.EposOrMessageScreen as AddressSelectionResult
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.problem.ProblemFormViewModel
import app.problem.ProblemLoadTask
import styles.getBanner
import styles.getBannerIcon
import app.ui.views.setVisible

/**
 * Needs the hosting activity to be a SendProblemListener (checked in onAttach) and, for back and
 * exit, a SendProblemActivity; the view model must already hold a pushedProblem, or onCreate pops
 * the screen.
 */
class ProblemAddressFragment : BaseMapFragment<ProblemLoadTask>() {

    override fun getLayoutId(): Int = R.layout.fragment_problem_address

    /**
     * Last banner code: -1 until the first banner, 0 after the banner is hidden, and 2, 3 or 4
     * when those codes are shown; codes 0 and 1 leave it as it was. The banner's action button
     * recentres the map when it is 2 and reloads objects otherwise.
     */
    var stateCode = -1

    /**
     * Scoped to the activity, so the problem being filled in and the saved zoom are shared with
     * the other screens of the form.
     */
    val viewModel: ProblemFormViewModel by activityViewModel()

    lateinit var callback: SendProblemListener

    /**
     * Passes through to the base fragment's isGesturing/setGesturing; the setter gets another JVM
     * name because a property setter named setGesturing(Boolean) would clash with the inherited
     * method.
     */
    var gesturing: Boolean get() = isGesturing(); @JvmName("changeGesturing") set(value) = setGesturing(value)
    /**
     * Assigned in onActivityCreated; the getter's JVM name is changed because getMapView() is
     * already the override further down, which returns this field and so throws if called before
     * that assignment.
     */
    @get:JvmName("mapViewField") lateinit var mapView: MapView

    /**
     * Replaced on every clusterObjects emission and cleared when a new point is being picked;
     * onMapObjectTap finds the tapped object here by its id.
     */
    val clusterItems = ArrayList<ClusterObject>()

    var suggestionAdapter: CommentAdapter? = null
    /**
     * Set at the end of onActivityCreated, so bottomSheet throws until then.
     */
    private var sheetBehavior: ViewPagerBottomSheetBehavior<*>? = null

    /**
     * Both count down 2000 ms and do nothing on tick. Each camera move cancels both, and only a
     * finished move starts one, so objects load 2 s after the camera last came to rest; timer
     * serves the new-point mode and timeSelectedAddress the existing-address mode, each onFinish
     * returning early in the other mode.
     */
    private var timer: CountDownTimer? = null
    private var timeSelectedAddress: CountDownTimer? = null

    /**
     * Whether the user chose a point: set by a tap at zoom 13 or more, and recomputed in onResume
     * from a non-zero target.
     */
    private var pointSelected = false
    private var lastAddressId: Int? = null

    /**
     * Address of the chosen object; finishWithResult writes it to the problem with line breaks
     * turned into spaces.
     */
    var commentText = ""
    /**
     * True while an address already exists or the form is edit-only (recomputed in
     * onActivityCreated); false switches the screen to picking a new point with the centre pin.
     */
    var hasExistingAddress = true
    /** The object category an extra field asks the map to show objects of (its db params). */
    var pendingId: Int? = null
    /** The sheet of messages near the address. */
    val bottomSheet: ViewPagerBottomSheetBehavior<*> get() = sheetBehavior!!
    /** The zoom this screen moves the camera to: 17 for a known address, 13 for a new point. */
    var cameraPosition: Float = 13f
    val binding by viewBinding(FragmentProblemAddressBinding::bind)

    private val addressFragmentStateObserver = Observer<ProblemLoadTask> { state ->
        renderState(state)
    }

    /**
     * Only shows text: commentText is not changed. Named showCommentText on the JVM because the
     * commentText property's setter already has the signature setCommentText(String). Empty text
     * hides the view.
     */
    @JvmName("showCommentText")
    fun setCommentText(value: String) {
        binding.addressText.setVisible(value.isNotEmpty(), false)
        binding.addressText.text = value
    }

    /**
     * The host must be a SendProblemActivity, not only a SendProblemListener, or this cast throws
     * ClassCastException.
     */
    override fun onDefaultState() {
        (callback as SendProblemActivity).goBack()
    }

    override fun onAlternateState() {
        val activity: BaseActivity = callback as SendProblemActivity
        activity.showExitDialog(activity, false)
    }

    /**
     * With a new point the banner is shown with code -1, which matches no branch in showStatus, so
     * only its style and visibility change; here the pin is shown only in that mode.
     */
    override fun setupMap() {
        super.setupMap()
        showStatus(!hasExistingAddress)
        binding.addressText.setVisible(hasExistingAddress && viewModel.pushedProblem?.addressId != null, false)
        binding.pin.setVisible(!hasExistingAddress, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // getMapView() returns this lateinit field, so it is set before the base call in case that
        // call reaches the map view.
        view?.let {
            mapView = it.findViewById(R.id.map)
        }
        super.onActivityCreated(savedInstanceState)
        binding.buttons.returnButton.setVisible(true, false)

        // The answer arrives through the problemAddress observer registered below.
        viewModel.loadProblemAddress()

        // For example, isEditOnly true gives true even with no pushed problem.
        hasExistingAddress =
            (viewModel.pushedProblem != null && viewModel.pushedProblem?.hasAddress == true) || viewModel.isEditOnly
        cameraPosition = if (hasExistingAddress) 17f else 13f

        // The child screen's "point" result moves the target; a missing key reads as 0.0,
        // Bundle.getDouble's default.
        childFragmentManager.setFragmentResultListener(
            "point", viewLifecycleOwner,
            { _, bundle ->
                targetLatitude = bundle.getDouble("latitude")
                targetLongitude = bundle.getDouble("longitude")

                moveCamera(Point(targetLatitude, targetLongitude), cameraPosition)

            })

        if (hasExistingAddress) {
            binding.title.text = getString(R.string.label_address)
        } else {
            // A new point starts with no object chosen and no earlier objects left to tap.
            clusterItems.clear()
            viewModel.pushedProblem?.objectId = null
            binding.title.text = getString(R.string.label_address_add)
        }
        // Also fires for text set by setCommentText, so every shown address, empty included, is
        // copied into the problem.
        binding.addressText.addTextChangedListener { text ->
            viewModel.pushedProblem?.address = text?.toString().orEmpty()
        }


        // Only codes 2 and 3 show the action button: 2 (outside the region) recentres on the
        // region centre, 3 retries loading around the target.
        binding.banner.actionButton.onClick {
            if (stateCode == 2) {
                moveCamera(MapConstants.CENTER_POINT, cameraPosition)
            } else {
                loadObjects(viewModel.selectedObjectId)
            }
        }
        // Continue and skip do the same; showStatus decides through setButtonsEnabled whether they
        // can be pressed.
        binding.buttons.continueButton.onClick {
            finishWithResult(null)
        }
        binding.buttons.skipButton.onClick {
            finishWithResult(null)
        }
        binding.buttons.returnButton.onClick {
            moveCamera(Point(targetLatitude, targetLongitude), cameraPosition)
        }

        binding.targetButton.onClick {
            moveCamera(Point(targetLatitude, targetLongitude), cameraPosition)
        }

        binding.centerButton.onClick {
            moveCamera(MapConstants.CENTER_POINT, cameraPosition)
        }

        // The zoom buttons move one level from the screen's zoom without changing it, e.g. 14 or
        // 12 when cameraPosition is 13.
        binding.zoomInButton.onClick {
            moveCamera(Point(targetLatitude, targetLongitude), cameraPosition + 1)
        }

        binding.zoomOutButton.onClick {
            moveCamera(Point(targetLatitude, targetLongitude), cameraPosition - 1)
        }

        viewModel.state.observe(viewLifecycleOwner, addressFragmentStateObserver)
        viewModel.problemAddress.observe(viewLifecycleOwner) { data ->
            suggestionAdapter?.submitList(data?.comments.orEmpty())
            BooleanCallback(this, 2).invoke(data)
        }
        viewModel.mapPlacemarkData.observe(viewLifecycleOwner) { item ->
            addPlacemarks(item)
        }
        viewModel.clusterPlacemarks.observe(viewLifecycleOwner) { item ->
            addClusterPlacemarks(item)
        }
        viewModel.outerMapPlacemark.observe(viewLifecycleOwner) {
            addOuterPin(it)
        }
        // Kept for the tap lookup in onMapObjectTap.
        viewModel.clusterObjects.observe(viewLifecycleOwner) { items ->
            clusterItems.clear()
            clusterItems.addAll(items)
        }
        // Runs after the observers are attached and places the camera on the problem's point.
        initMap()

        // Инициализация таймера
        timer = object : CountDownTimer(2000, 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            // Only in new-point mode; in existing-address mode timeSelectedAddress does the same
            // reload.
            override fun onFinish() {

                if (hasExistingAddress) return

                loadObjects(viewModel.selectedObjectId)

            }
        }

        timeSelectedAddress = object : CountDownTimer(2000, 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            // Mirror of timer for the existing-address mode.
            override fun onFinish() {

                if (!hasExistingAddress) return

                loadObjects(viewModel.selectedObjectId)

            }
        }
        // Hiding the banner also re-enables the buttons as showStatus(false) decides.
        binding.banner.closeButton.onClick {
            showStatus(false)
        }

        binding.statusBarSpacer.let {
            // getIdentifier gives 0 when the platform has no such dimension, and the padding then
            // stays 0; otherwise the spacer keeps the content below the status bar.
            val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusHeightValue = if (statusBarHeight > 0) {
                resources.getDimensionPixelSize(statusBarHeight)
            } else {
                0
            }
            it.setPadding(
                0,
                statusHeightValue,
                0,
                0)
        }

        // Picking a comment hides the sheet.
        suggestionAdapter = CommentAdapter(requireContext()) {
            sheetBehavior?.state = ViewPagerBottomSheetBehavior.STATE_HIDDEN
        }
        with(binding.commentsList) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = suggestionAdapter
            setHasFixedSize(true)
        }
        sheetBehavior = ViewPagerBottomSheetBehavior.from(binding.bottomSheet).apply {
            state = ViewPagerBottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * -1 is Activity.RESULT_OK; with request code 1 the returned coordinates replace the problem's
     * location (a missing extra keeps the old value) and the zoom becomes 15, which restoreMap
     * applies the next time it runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1 && requestCode == 1 && data != null) {
            viewModel.pushedProblem?.let {
                it.location.latitude = data.getDoubleExtra("latitude", it.location.latitude)
                it.location.longitude = data.getDoubleExtra("longitude", it.location.longitude)
            }
            cameraPosition = 15f
        }
    }

    /**
     * Any failed cast is rethrown as IllegalArgumentException, so the host must implement
     * SendProblemListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as SendProblemListener
        } catch (e: Exception) {
            throw IllegalArgumentException("Not implement SendProblemListener")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a problem being filled in there is nothing to place, so the screen pops itself
        // off the back stack.
        if (viewModel.pushedProblem != null) {
            return
        }
        router.navigate { it.popBackStack() }
    }

    override fun onDestroyView() {
        // Timers are cancelled first so an onFinish cannot reach the binding of a destroyed view.
        // Clearing outerMapPlacemark keeps LiveData from redelivering the old selected pin to the
        // next observer.
        timer?.cancel()
        timeSelectedAddress?.cancel()
        super.onDestroyView()
        viewModel.outerMapPlacemark.value = emptyList()
    }

    /**
     * The camera parameter shadows the zoom field, so the field is written as this.cameraPosition.
     * Worked cases, camera at rest in the region: new point at zoom 15 with no tap gives banner 0
     * and the pin; after a tap, the pin and timer, so objects load 2 s later; at zoom 12, banner 1
     * and no pin. Existing address: banner hidden and timeSelectedAddress started at any zoom.
     * While the camera still moves in new-point mode, zoom under 13 shows banner 1, otherwise
     * banner 4 with the caution text if no banner is up.
     */
    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean,
    ) {
        super.onCameraPositionChanged(map, cameraPosition, cameraUpdateReason, finished)

        // Every move, finished or not, restarts the debounce.
        timer?.cancel()
        timeSelectedAddress?.cancel()

        map.poiLimit

        // A new point has no address until objects load again.
        if (!hasExistingAddress) {
            setCommentText("")
            commentText = ""
        }

        if (finished) {

            // Stored before the bounds check, so an out-of-region point is still written to the
            // problem.
            viewModel.pushedProblem?.location?.latitude = targetLatitude

            viewModel.pushedProblem?.location?.longitude = targetLongitude

            // Точка вне границ региона
            if (cameraPosition.target.latitude < MapConstants.REGION_BOUNDS.southWest.latitude ||
                cameraPosition.target.longitude < MapConstants.REGION_BOUNDS.southWest.longitude ||
                cameraPosition.target.latitude > MapConstants.REGION_BOUNDS.northEast.latitude ||
                cameraPosition.target.longitude > MapConstants.REGION_BOUNDS.northEast.longitude) {
                // Code 2 hides the buttons, so a point outside the region cannot be submitted.
                showStatus(true, 2)

            } else {

                // Reads the live map's zoom; under 13 counts as too far out to find an address.
                if (mapView.map.cameraPosition.zoom < 13f) {
                    if (hasExistingAddress) {
                        showStatus(false)
                        // Caps the screen's zoom at 17, e.g. 18 becomes 17 and 15 stays.
                        this.cameraPosition = if (this.cameraPosition > 17f) 17f else this.cameraPosition
                        timeSelectedAddress?.start()
                    } else {
                        showStatus(true, 1)
                        binding.pin.setVisible(false, false)
                    }
                } else {
                    if (!pointSelected && !hasExistingAddress) {
                        showStatus(true, 0)
                        binding.pin.setVisible(true, false)
                    } else if (hasExistingAddress) {
                        showStatus(false)
                        timeSelectedAddress?.start()
                    } else {
                        binding.pin.setVisible(true, false)
                        timer?.start()
                    }
                }
            }
        } else
        // Если в режиме создания адреса и текущая зум камеры меньше 13
            if (!hasExistingAddress && map.cameraPosition.zoom < 13f) {
                showStatus(true, 1)
        } else

            if (!hasExistingAddress && binding.banner.container.visibility != View.VISIBLE) {
                // Shown only when no banner is visible, so it does not replace banner 0, 1 or 2
                // during the move.
                showStatus(true, 4, getString(R.string.label_address_caution))
            }

        // Recomputed after every move because the branches above may have hidden it.
        binding.addressText.setVisible(hasExistingAddress && viewModel.pushedProblem?.addressId != null, false)
    }

    /**
     * Always returns true, consuming the tap. The object's userData must be a list whose first
     * element is its id as a String; an empty list or another element type throws. E.g. ["42"]
     * with a ClusterObject of id 42 in clusterItems selects it: object id, address, target (null
     * coordinates keep the old one), reload around it and camera move. An empty or "0" id zooms
     * one level in on the target instead.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        gesturing = false
        if (mapObject.userData != null && mapObject.userData is List<*>) {
            val id = (mapObject.userData as List<*>)[0] as String
            if (id.isNotEmpty() && id != "0") {
                val item = clusterItems.firstOrNull { it.id.toString() == id }
                if (item != null) {
                    viewModel.selectedObjectId = item.id
                    // Long.toInt keeps the low 32 bits, so an id above Int.MAX_VALUE is stored
                    // wrapped.
                    viewModel.pushedProblem?.objectId = item.id.toInt()
                    commentText = item.address
                    targetLatitude = item.latitude?.toDouble() ?: targetLatitude
                    targetLongitude = item.longitude?.toDouble() ?: targetLongitude
                    loadObjects(item.id)
                    setCommentText(commentText.replace("\n", " "))
                    binding.addressText.setVisible(true, false)
                    moveCamera(Point(targetLatitude, targetLongitude), cameraPosition)
                }
            } else {
                moveCamera(Point(targetLatitude, targetLongitude), cameraPosition + 1)
            }
            // When picking a new point, a tapped id that matches one of the loaded comments opens
            // that comment through AddressSelectionResult.
            if (!hasExistingAddress) {
                val comments = viewModel.problemAddress.value?.comments
                if (comments != null) {
                    val comment = comments.firstOrNull { it.id?.toString() == id }
                    if (comment != null) {
                        viewModel.navigation.navigate(AddressSelectionResult(null, comment.id?.toString()))
                        return true
                    }
                    return true
                }
            }
        } else if (mapObject is PlacemarkMapObject) {
            // A placemark without list userData is only zoomed one level in on.
            moveCamera(Point(mapObject.geometry.latitude, mapObject.geometry.longitude), cameraPosition + 1)
        }
        return true
    }

    override fun onMapTap(map: Map, point: Point) {
        super.onMapTap(map, point)
        // Taps further out than zoom 13 do not count as choosing a point, matching the threshold
        // in onCameraPositionChanged.
        if (mapView.map.cameraPosition.zoom >= 13f) {
            pointSelected = true
        }
    }

    override fun onResume() {
        super.onResume()
        restoreMap()
        // Both coordinates must be non-zero, e.g. (0.0, 37.6) counts as no point.
        pointSelected = targetLatitude != 0.0 && targetLongitude != 0.0
    }

    override fun onStart() {
        super.onStart()
        // Gestures are on only when the problem's location equals CENTER_POINT exactly.
        gesturing = viewModel.pushedProblem?.location?.latitude == MapConstants.CENTER_POINT.latitude &&
            viewModel.pushedProblem?.location?.longitude == MapConstants.CENTER_POINT.longitude
        viewModel.pushedProblem?.let {
            targetLatitude = it.location.latitude
            targetLongitude = it.location.longitude
        }
        // -1 marks no saved zoom: a zoom saved by finishWithResult is applied once, then cleared.
        if (viewModel.cameraPositionZoom != -1f) {
            cameraPosition = viewModel.cameraPositionZoom
            viewModel.cameraPositionZoom = -1f
        }
        // With an address id the existing address is selected and shown; without one the selection
        // becomes -1 and the text is cleared.
        if (hasExistingAddress) {
            val addressId = viewModel.pushedProblem?.addressId
            if (addressId != null) {
                viewModel.selectedObjectId = addressId.toLong()
                viewModel.pushedProblem?.let {
                    commentText = it.address
                }
                setCommentText(commentText.replace("\n", " "))
            } else {
                viewModel.selectedObjectId = -1
                setCommentText("")
            }
        }
        setLightStatusBar(true)
    }

    /**
     * isReady shows the button row; isComplete enables continue and skip together.
     */
    private fun setButtonsEnabled(isReady: Boolean, isComplete: Boolean) {
        binding.buttons.container.setVisible(isReady, false)
        binding.buttons.continueButton.isEnabled = isComplete
        binding.buttons.skipButton.isEnabled = isComplete
    }

    /**
     * The requested id is recorded before the call; the zoom is truncated, e.g. 13.7 is sent as
     * 13. The callback given to the view model shows banner 3, whose action button calls this
     * again.
     */
    private fun loadObjects(id: Long) {
        viewModel.requestedObjectId = id
        viewModel.loadNearestObjects(targetLatitude, targetLongitude, id, cameraPosition.toInt()) {
            showStatus(true, 3)
        }
    }

    /** The status banner as the map callbacks call it: code, text, shown. */
    fun showStatus(statusCode: Int, statusMessage: String?, state: Boolean) = showStatus(state, statusCode, statusMessage)

    /** Shows (true) or hides (false) the status banner with no code of its own. */
    fun resetAddressState(state: Boolean) = showStatus(state)

    // state = false скрывает плашку, иначе показывает статус с кодом statusCode
    fun showStatus(state: Boolean, statusCode: Int = -1, statusMessage: String? = null) {
        // Hiding sets stateCode 0 and shows the buttons, enabled for a new point or for an
        // existing address with an address id; e.g. edit-only with no address id leaves them
        // disabled.
        if (!state) {
            stateCode = 0
            binding.banner.container.setVisible(false, false)
            setButtonsEnabled(isReady = true, isComplete = (hasExistingAddress && viewModel.pushedProblem?.addressId != null) || !hasExistingAddress)
            return
        }

        var bannerType: BannerType = BannerType.INFO

        // A code outside 0–4, such as the default -1, matches no branch: the message and buttons
        // keep what the last call set, and only the INFO style and visibility below apply.
        when (statusCode) {
            0 -> {
                setButtonsEnabled(true, false)
                binding.banner.message.text = getString(R.string.label_calc_address)
                binding.banner.actions.setVisible(false, false)
                binding.banner.closeButton.setVisible(true, false)
            }
            1 -> {
                setButtonsEnabled(true, false)
                binding.banner.message.text = getString(R.string.label_address_not_found)
                binding.banner.actions.setVisible(false, false)
                binding.banner.closeButton.setVisible(true, false)
            }
            2 -> {
                // Outside the region the button row is hidden.
                setButtonsEnabled(false, false)
                binding.banner.message.text = getString(R.string.label_address_select_caution)
                binding.banner.actions.setVisible(true, false)
                binding.banner.actionButton.setVisible(true, false)
                binding.banner.actionButton.text = getString(R.string.label_address_bounds_caution_btn)
                binding.banner.closeButton.setVisible(false, false)
                bannerType = BannerType.WARNING
                stateCode = 2
            }
            3 -> {
                setButtonsEnabled(true, false)
                binding.banner.message.text = getString(R.string.label_address_select_caution)
                binding.banner.actions.setVisible(true, false)
                binding.banner.actionButton.setVisible(true, false)
                binding.banner.actionButton.text = getString(R.string.label_address_error_catch)
                binding.banner.closeButton.setVisible(false, false)
                bannerType = BannerType.WARNING
                stateCode = 3
            }
            4 -> {
                setButtonsEnabled(true, false)
                binding.banner.message.text = statusMessage ?: ""
                binding.banner.actions.setVisible(false, false)
                binding.banner.closeButton.setVisible(true, false)
                stateCode = 4
            }
        }


        // The background and icon follow the banner type: WARNING for codes 2 and 3, INFO
        // otherwise.
        with (binding.banner.content) {
            background = getDrawableCompat(getBanner(bannerType))
        }

        binding.banner.icon.setImageDrawable(getDrawableCompat(getBannerIcon(bannerType)))

        binding.banner.container.setVisible(true, false)
    }

    /**
     * The address (line breaks as spaces), coordinates and zoom are stored before navigating, so
     * the next screen and a later onStart here see them. A wrapper opens AddressSelectionResult
     * with it; null goes to the result screen and logs an analytics event. The listener registered
     * last maps "isAlternate" true to the exit dialog and false to going back; FragmentManager
     * keeps one listener per key, so each call replaces the last.
     */
    fun finishWithResult(wrapper: MessageWrapper?) {

        viewModel.pushedProblem?.address = commentText.replace("\n", " ")

        viewModel.pushedProblem?.location?.latitude = targetLatitude

        viewModel.pushedProblem?.location?.longitude = targetLongitude

        viewModel.cameraPositionZoom = cameraPosition


        if (wrapper != null) {
            viewModel.navigation.navigate(AddressSelectionResult(wrapper, null))
        } else {
            viewModel.navigation.navigate { it.navigate(R.id.problemResultFragment) }
            viewModel.analytics.log("\u041e\u0442\u043a\u0440\u044b\u0442\u0438\u0435. \u0418\u0442\u043e\u0433\u043e\u0432\u044b\u0439 \u044d\u043a\u0440\u0430\u043d \u0444\u043e\u0440\u043c\u044b")
        }

        setFragmentResultListener("RESULT_KEY_PROBLEM_ADDRESS") { _, bundle ->
                if (bundle.getBoolean("isAlternate")) {
                    onAlternateState()
                } else {
                    onDefaultState()
                }
        }
    }

    override fun getMapView(): MapView = mapView

    /**
     * Draws a state of the address step (its observer here and the state observer's kind 17): a
     * loading state shows the progress dialog, any other closes it. (Not handleState: its default
     * state leaves this screen.)
     */
    fun renderState(state: ProblemLoadTask) {
        if (state.mode == app.ui.AlternateConfigMode) showDialog(requireContext()) else dismissDialog()
    }

    /** The camera starts at the problem's point (the region centre when it has none), at this screen's zoom. */
    fun initMap() {
        viewModel.pushedProblem?.let {
            targetLatitude = it.location.latitude
            targetLongitude = it.location.longitude
        }
        restoreMap()
    }

    /** Back on the screen: the camera returns to the stored target at this screen's zoom. */
    fun restoreMap() {
        zoom = cameraPosition
        restoreCamera()
    }

    /** The single objects found around the point; the objects drawn before are removed first. */
    fun addPlacemarks(items: List<Any>) {
        mapObjects?.clear()
        drawObjects(items, -1)
    }

    /** The clusters found around the point, drawn beside the single objects. */
    fun addClusterPlacemarks(items: List<Any>) = drawObjects(items, -1)

    /** The object chosen on the map, drawn as the selected pin. */
    fun addOuterPin(items: List<Any>) = items.filterIsInstance<ClusterObject>().forEach { drawObjects(listOf(it), it.obj_id) }

    /**
     * Stops quietly when the map has no object collection; only ClusterObject items are drawn,
     * each turned into a map object, with selectedId marking the chosen one (-1 for none).
     */
    private fun drawObjects(items: List<Any>, selectedId: Int) {
        val collection = mapObjects ?: return
        for (item in items.filterIsInstance<ClusterObject>()) {
            // Objects without a coordinate are kept in the list but not drawn.
            if (item.obj_lat.isNullOrEmpty() || item.obj_lng.isNullOrEmpty()) continue
            app.ui.MapUtils.addMapObject(
                requireContext(),
                com.weltevik.managetogether.core.models.YandexMapObject(
                    id = item.obj_id.toString(),
                    coordsType = item.coords_type,
                    coords = item.obj_polygon,
                    catId = item.obj_id,
                    themeId = item.cat_id,
                    lng = item.obj_lng,
                    lat = item.obj_lat,
                    objectsCnt = item.objects_cnt,
                    color = item.color,
                    objectTypes = item.cluster_colors,
                    category = com.weltevik.managetogether.core.models.MapObjectScreen.PROBLEM_ADDRESS,
                    clusterObjects = item.cluster_objects
                ),
                collection,
                selectedId
            )
        }
    }

    companion object { @JvmField val emptyHolder = Any() }


    /** Selects the address [id] and asks its data again (after the address picker answered). */
    fun loadAddress(id: Long) {
        viewModel.selectedObjectId = id
        viewModel.loadProblemAddress()
    }
}
