/*
 * Acts as a one-argument callback for ShopAddressSheet, and its effect depends on mode. Mode 0
 * treats the argument as a ShopAddress and shows it; any other mode dismisses the sheet and
 * ignores the argument. For an address with coordinates, mode 0 places a pin on a fixed,
 * non-interactive map. It always fills the sheet's text views.
 */
package app.shop.address

import android.graphics.PointF
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat

import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ShopAddress
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.ui_view.ViewProvider

import kotlin.collections.emptyList

class ShopAddressAction(private val fragment: ShopAddressSheet, private val mode: Int) :
        (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> (it as ShopAddress).run {
                // A missing geo_point and a missing coordinate list both fall back to an empty
                // list, which skips the map setup but not the text below.
                val coordinates = geo_point?.coordinates ?: emptyList()
                if (coordinates.isNotEmpty()) {
                    // Registering the sheet as the tap listener routes taps on the placemark to
                    // its onMapObjectTap.
                    fragment.mapView.map.mapObjects.addTapListener(fragment)
                    fragment.mapView.map.isRotateGesturesEnabled = false
                    fragment.mapView.map.isZoomGesturesEnabled = false
                    fragment.mapView.map.isScrollGesturesEnabled = false
                    // The first coordinate becomes latitude and the last becomes longitude, so
                    // [10.0, 20.0] gives Point(10.0, 20.0); a one-element list uses the same value
                    // for both.
                    val target =
                            Point(coordinates.first().toDouble(), coordinates.last().toDouble())
                    val markIv = View(fragment.requireContext()).apply {
                        background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_pin_nm,
                        )
                        val iconStyle = IconStyle(
                                /*anchor*/ PointF(0f, 1.1f),
                                /*rotationType*/ null,
                                /*zIndex*/ null,
                                null,
                                /*visible*/ true,
                                null,
                                /*tappableArea*/ null,
                        )
                        val obj = fragment.mapView.map.mapObjects.addPlacemark(
                                target,
                                ViewProvider(this@apply),
                        )
                        obj.setIconStyle(iconStyle)
                    }

                    // Zoom 16 with a zero-duration animation places the camera on the pin at once.
                    fragment.mapView.map.move(
                            CameraPosition(
                                    /*target*/ target,
                                    /*zoom*/ 16f,
                                    /*azimuth*/ 0f,
                                    /*tilt*/ 0f,
                            ),
                            /*animation*/ Animation(Animation.Type.LINEAR, 0f),
                            /*callback*/ null,
                    )
                }
                with(fragment.binding) {
                    addressText.text = point_address
                    nameText.text = point_name
                    addressTitle.text = point_address
                    // A null description becomes an empty string, and legacy HTML mode turns any
                    // markup into styled text.
                    descriptionText.text = Html.fromHtml(
                            point_descr ?: "",
                            Html.FROM_HTML_MODE_LEGACY,
                            null,
                            null,
                    )
                }
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
