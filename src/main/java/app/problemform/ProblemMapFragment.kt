package app.problemform

import android.os.Bundle
import app.problem.ProblemFormViewModel
import app.problem.ProblemLoadTask
import app.ui.BaseMapFragment
import com.weltevik.managetogether.R
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.mapview.MapView
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The problem form's map of objects: once the camera settles, the objects of the problem's theme
 * in the visible region are asked (ProblemCountdownTimer kind 1, after 300 ms).
 */
class ProblemMapFragment : BaseMapFragment<ProblemLoadTask>() {

    override fun getLayoutId(): Int = R.layout.fragment_problem_map

    private val formViewModel: ProblemFormViewModel by activityViewModel()

    @get:JvmName("mapViewField") lateinit var mapView: MapView

    override fun getMapView(): MapView = mapView

    /** The object category the objects are filtered by (null: all of the theme). */
    var filterId: Int? = null

    private var regionTimer: ProblemCountdownTimer? = null

    fun getViewModel(): ProblemFormViewModel = formViewModel

    /** The point at the centre of the map. */
    val point: Point get() = Point(targetLatitude, targetLongitude)

    /** The visible region, as the last settled camera left it. */
    val minLat: Double get() = bottomLeftLatitude
    val minLon: Double get() = bottomLeftLongitude
    val maxLat: Double get() = topRightLatitude
    val maxLon: Double get() = topRightLongitude

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        view?.let { mapView = it.findViewById(R.id.map) }
        super.onActivityCreated(savedInstanceState)
        restoreCamera()
    }

    override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean) {
        super.onCameraPositionChanged(map, cameraPosition, cameraUpdateReason, finished)
        // Each move restarts the delay, so the region is asked once the camera rests.
        regionTimer?.cancel()
        if (finished) regionTimer = ProblemCountdownTimer(this, 1).also { it.start() }
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean = false

    override fun onDestroyView() {
        regionTimer?.cancel()
        super.onDestroyView()
    }
}
