/*
 * Lets the user pick an address by moving a map, then passes the picked point back. Arguments set
 * the starting target coordinates. The location check moves the camera to the user when GPS is on.
 * Each camera update is checked against the district bounds and the zoom. A failed check shows the
 * notification panel and hides the select button; a valid resting position asks the shared view
 * model for an address. Select publishes the address and coordinates on the injected bus and
 * closes the screen; back closes it without publishing.
 */
package app.liveaddress

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import app.ui3.viewBinding
import app.permissions.PermissionChecker
import quarinex.AuthViewModel
import quarinex.UiState
import app.company.ViewStateObserver
import app.ui.BaseMapFragment
import app.ui.DismissDialogListener
import app.ui.MapConstants
import app.ui.PermissionDialogClickListener
import app.ui.GaldaviaUserEvent as GaldaviaRequestEvent
import app.ui.RequestFactory
import app.ui.MapIconFactory
import app.ui.setOnClickAction
import app.ui.views.setVisible
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GaldaviaUser
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.mapview.MapView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Фрагмент выбора адреса на карте.
 */
class GaldaviaMapFragment : BaseMapFragment<UiState>() {

    /**
     * Obtained through Koin's sharedViewModel, so it is the instance scoped to the host activity
     * rather than one private to this fragment.
     */
    private val addressViewModel: AuthViewModel by sharedViewModel()
    /**
     * Koin-injected bus; the select button publishes the picked user on it.
     */
    private val rxBus: RequestFactory by inject()
    /**
     * Registered on the view model's state in onActivityCreated, for the view lifecycle.
     */
    private val addressObserver = ViewStateObserver(this, 25)
    val binding by viewBinding(LiveAddressBindingFunction.instance)
    override fun getLayoutId() = R.layout.fragment_galdavia_map__live_address

    /**
     * Renames the generated JVM getter so it does not clash with the getMapView() override below.
     */
    @get:JvmName("mapViewField")
    lateinit var mapView: MapView
    override fun getMapView(): MapView = mapView

    /**
     * Backs the base class's gesturing flag through isGesturing and setGesturing, and starts as
     * true.
     */
    private var mapReady: Boolean = true
    override fun isGesturing(): Boolean = mapReady
    override fun setGesturing(value: Boolean) {
        mapReady = value
    }

    /**
     * Becomes 2 when the out-of-district message is shown; the panel's action button recentres the
     * camera only while it equals 2.
     */
    var stateFlag = -1
    /**
     * Sent as the picked address by the select button; starts empty.
     */
    var address = ""


    /**
     * While the camera is still moving, only the zoom is checked. Once it stops, the target is
     * tested against REGION_BOUNDS first and the zoom second. Example: a resting target south of
     * the south-west corner shows state 2 at any zoom. An in-bounds target at zoom 12.5 shows
     * state 1. An in-bounds target at zoom 15 hides the panel and requests an address.
     */
    override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateSource: CameraUpdateReason, finished: Boolean) {
        super.onCameraPositionChanged(map, cameraPosition, cameraUpdateSource, finished)
        binding.tvAddress.text = ""
        if (finished) {
            when {
                cameraPosition.target.latitude < MapConstants.REGION_BOUNDS.southWest.latitude ||
                        cameraPosition.target.longitude < MapConstants.REGION_BOUNDS.southWest.longitude ||
                        cameraPosition.target.latitude > MapConstants.REGION_BOUNDS.northEast.latitude ||
                        cameraPosition.target.longitude > MapConstants.REGION_BOUNDS.northEast.longitude ->
                    showState(2, true) // за границами района
                // This zoom comes from the map view's current position, not from the
                // cameraPosition argument.
                mapView.map.cameraPosition.zoom < 13.0f ->
                    showState(1, true) // слишком мелкий масштаб для определения адреса
                else -> {
                    showState(-1, false)
                    // Reached only when the camera has stopped inside the district at zoom 13 or
                    // more, so intermediate positions trigger no request.
                    addressViewModel.requestAddress(targetPoint, true)
                }
            }
        } else if (map.cameraPosition.zoom < 13.0f) { // не остановился сдвиг камеры
            showState(1, true)
        }
        // Runs on every update after the text was emptied above, so at this point the view is
        // shown blank.
        binding.tvAddress.setVisible(true, false) // отображение адреса
    }

    /**
     * Returns true for every map-object tap without acting on it, so MapKit treats the tap as
     * handled.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean = true

    /**
     * mapView is set before super.onActivityCreated, so getMapView() finds an initialized lateinit
     * if the base class reads it there. If view is null, the field stays unassigned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        view?.let {
            mapView = it.findViewById(R.id.mapView)
        }
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            @Suppress("DEPRECATION")
            val user: GaldaviaUser = it.getSerializable("user_galdavia") as GaldaviaUser
            targetLatitude = user.latitude
            targetLongitude = user.longitude
        }

        addressViewModel.stateLiveData.observe(viewLifecycleOwner, addressObserver)

        binding.notificationPanel.btnAction.setOnClickAction {
            // возврат камеры в центр района
            if (stateFlag == 2) {
                // Raises the zoom to at least 17 before a 0.5-second smooth move to CENTER_POINT
                // with zero azimuth and tilt; for example, 14 becomes 17 and 18 stays 18.
                zoom = if (zoom < 17.0f) 17.0f else zoom
                val center = MapConstants.CENTER_POINT
                targetLatitude = center.latitude
                targetLongitude = center.longitude
                mapView.map.move(
                    CameraPosition(Point(targetLatitude, targetLongitude), zoom, 0.0f, 0.0f),
                    Animation(Animation.Type.SMOOTH, 0.5f), null
                )
                // Hides the panel at once, without waiting for the move to finish and the camera
                // callback to re-check.
                showState(-1, false)
            }
        }

        binding.btnLocation.setOnClickAction {
            checkLocation()
        }

        binding.btnSelect.setOnClickAction {
            // Combines the current address with the target coordinates, publishes the result, then
            // closes the screen.
            val user = GaldaviaUser(address, latitude = targetLatitude, longitude = targetLongitude)
            rxBus.publish(GaldaviaRequestEvent(user))
            router().exit()
        }

        binding.btnBack.setOnClickAction {
            router().exit()
        }

        // Runs once at setup, so the camera heads to the user's location on open when GPS is
        // enabled.
        checkLocation()
    }

    /** Shows the user's location on the map again (its layer and updates). */
    fun startLocationUpdates() = enableUserLocation()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, turning the user location layer back on.
        startLocationUpdates()
    }

    /**
     * If GPS is off, a dialog is shown and the method returns without moving the camera. If GPS is
     * on but fine-location permission is missing, a warning is shown and the code still falls
     * through to moveToUserLocation. Otherwise the camera moves straight to the user.
     */
    fun checkLocation() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val activity = requireActivity()
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.warning))
                .setMessage(R.string.message_enable_location)
                .setPositiveButton(activity.getString(R.string.yes), PermissionDialogClickListener(activity, 1))
                .setNegativeButton(activity.getString(R.string.no), DismissDialogListener(1))
                .show()
            return
        }
        if (!PermissionChecker.hasPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            MapIconFactory.showAlertDialog(
                requireActivity(),
                getString(R.string.warning),
                getString(R.string.message_location_must_enabled)
            )
        }
        moveToUserLocation()
    }

    /**
     * -1 - сообщение скрыто
     * 1 - маленькое увеличение
     * 2 - координаты за пределами района
     */
    fun showState(state: Int, showMessage: Boolean) {
        // With showMessage, state 1 centres the select-place text and hides the action button.
        // State 2 start-aligns the out-of-district text, shows an accept button and sets
        // stateFlag. Any other state keeps the previous text. Each showMessage case shows the
        // panel and hides select. Without showMessage, the state is ignored: the panel is hidden
        // and select is shown.
        binding.notificationPanel.run {

            if (showMessage) {
                when (state) {
                    1 -> {
                        tvMessage.text =
                            getString(R.string.message_select_place)
                        tvMessage.gravity = Gravity.CENTER
                        btnAction.setVisible(false, false)
                    }
                    2 -> {
                        tvMessage.text =
                            getString(R.string.out_of_district)
                        tvMessage.gravity = Gravity.START
                        btnAction.text = getString(R.string.accept)
                        btnAction.setVisible(true, false)
                        stateFlag = 2
                    }
                }

                binding.btnSelect.setVisible(false, false)
                root.setVisible(true, false)

            } else {
                root.setVisible(false, false)
                binding.btnSelect.setVisible(true, false)

            }
        }
    }

    companion object {}
}
