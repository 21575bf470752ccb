/*
 * Builds its screen in code, with no layout file: a full-size map with a confirm button floating
 * at the bottom centre. Pressing the button reads the camera target, puts its coordinates into the
 * result intent and closes the activity.
 */
package app.lanvonia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.MapConstants
import com.weltevik.managetogether.R
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

/**
 * Picks a place on the map: the map opens on the region's centre, and the button returns the
 * point under the map's centre as "latitude"/"longitude" (RESULT_OK).
 */
class AddLocationActivity : AppCompatActivity() {

    lateinit var mapView: MapView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView = MapView(this)
        // Zoom 13 with azimuth and tilt 0 gives a flat, north-up view of the region.
        mapView.map.move(CameraPosition(MapConstants.CENTER_POINT, 13f, 0f, 0f))
        val confirm = Button(this).apply {
            setText(R.string.ok)
            setOnClickListener { returnPoint() }
        }
        setContentView(FrameLayout(this).apply {
            addView(mapView)
            addView(confirm, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        })
    }

    fun returnPoint() {
        // The camera target is the point under the map's centre, so the user picks a place by
        // panning, and both coordinates go out as doubles.
        val target = mapView.map.cameraPosition.target
        setResult(Activity.RESULT_OK, Intent().putExtra("latitude", target.latitude).putExtra("longitude", target.longitude))
        finish()
    }
}
