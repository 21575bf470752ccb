/*
 * Builds the map screen's status filter chips and count labels from GaldaviaListStatus values, and
 * turns each YandexMapObject into a MapKit placemark, polyline or polygon in the given collection.
 * addStatusChip stores each status id in the chip's tag, and updateChipLabels later finds chips by
 * that tag to refresh their counts, so chips must be created before their labels can be updated.
 * addMapObject first picks colours and icon by the object's screen, then the geometry by
 * coordsType, and puts an id or id list into userData for tap handling. requestLocationPermission
 * either enables the user location on the fragment or asks for fine location.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MapObjectScreen
import com.weltevik.managetogether.core.models.GaldaviaListStatus
import com.weltevik.managetogether.core.models.YandexMapObject
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.runtime.image.ImageProvider
import kotlin.math.min
import timber.log.Timber

object MapUtils {

    /**
     * Only fine location is asked for; requestLocationPermission needs every entry here granted
     * before it enables the user location.
     */
    val LOCATION_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Inflates one filter chip for a status and adds it to the group; statusId is the currently
     * chosen status, and the chip that matches it is checked.
     */
    fun addStatusChip(
        context: Context,
        chipGroup: ChipGroup,
        chipData: GaldaviaListStatus,
        statusId: Int
    ) {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the inflated view comes back as the Chip itself and is added
        // to the group explicitly below.
        val chip = inflater.inflate(R.layout.filter_chip_layout, chipGroup, false) as Chip
        // The status id in the tag is the key updateChipLabels uses to find this chip again.
        chip.tag = chipData.statusId
        // A null count leaves just the name followed by a space, e.g. "Open " rather than "Open
        // 5".
        chip.text = "${chipData.statusName} ${chipData.cntStatuses ?: ""}"
        chip.setTextColor(ContextCompat.getColorStateList(context, R.color.filter_chip_text))

        val states = PhotoLoader.CHECKED_STATE_SETS
        val バックグラウンドColor = intArrayOf(Color.parseColor(chipData.statusColor), Color.TRANSPARENT)
        // The colours pair with CHECKED_STATE_SETS in order: a checked chip is filled with the
        // status colour, an unchecked one is transparent.
        chip.chipBackgroundColor = ColorStateList(states, バックグラウンドColor)

        chipGroup.addView(chip)

        // Checking comes after addView, since the group can only check a child it already
        // contains.
        if (chipData.statusId == statusId) {
            chipGroup.check(chip.id)
        }
    }

    /**
     * Adds one map object to mapObjects; selectedItemId marks the object whose uniqueId equals its
     * decimal string, which is drawn larger or in highlight colours. A coordsType other than the
     * listed ones adds nothing.
     */
    fun addMapObject(
        context: Context,
        data: YandexMapObject,
        mapObjects: MapObjectCollection,
        selectedItemId: Int
    ) {
        // uniqueId is compared as text, so 42 matches "42".
        val isSelected = selectedItemId.toString() == data.uniqueId
        val res = context.resources

        // Defaults for every screen other than OPEN_DATA; only OPEN_DATA overrides them below.
        var strokeColor = ContextCompat.getColor(context, R.color.main)
        var fillColor = ContextCompat.getColor(context, R.color.black_white_dim)
        var iconSize = res.getDimensionPixelSize(R.dimen.small_map_icon_size)
        var iconDrawable = R.drawable.map_multipoint
        var iconColor = Color.WHITE

        when (data.screen) {
            MapObjectScreen.OPEN_DATA -> {
                // On OPEN_DATA the stroke is the status colour at alpha 80 of 255 and the fill the
                // same colour at alpha 200, so the fill is the more opaque of the two.
                strokeColor = ColorUtils.setAlphaComponent(Color.parseColor(data.statusColor), 80)
                fillColor = ColorUtils.setAlphaComponent(Color.parseColor(data.statusColor), 200)
                iconSize = res.getDimensionPixelSize(R.dimen.small_map_icon_size)
                iconDrawable = R.drawable.bg_circle
                iconColor = Color.BLACK
            }
            else -> {}
        }

        when (data.coordsType) {
            "cluster" -> {
                // A cluster is one placemark at objLat/objLng; its icon depends on the screen and
                // on whether per-colour segments are present.
                val placemark = mapObjects.addEmptyPlacemark(Point(data.objLat.toDouble(), data.objLng.toDouble()))
                when (data.screen) {
                    MapObjectScreen.OPEN_DATA -> {
                        // With segment colours the cluster icon is drawn by hand as a ring of
                        // coloured arcs around the object count; otherwise the shared count bitmap
                        // is used.
                        if (!data.clusterColors.isNullOrEmpty()) {
                            val segments = data.clusterColors
                            val totalText = data.objectsCnt.toString()
                            val size = res.getDimensionPixelSize(R.dimen.small_map_icon_size)
                            val strokeWidth = res.getDimension(R.dimen.signal_stroke_width)

                            // ARGB_8888 keeps the corners outside the circle transparent.
                            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            val center = (size / 2).toFloat()
                            val radius = min(center, center)
                            // The arc bounds are inset by half the stroke width on each side, so
                            // the stroked ring stays inside the bitmap instead of being clipped at
                            // its edges.
                            val rect = RectF(strokeWidth / 2, strokeWidth / 2, 2 * radius - strokeWidth / 2, 2 * radius - strokeWidth / 2)

                            val 塗りつぶし = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                                color = ContextCompat.getColor(context, R.color.black_white)
                                style = Paint.Style.FILL
                            }
                            // The filled disc's radius is reduced by a full stroke width, so it
                            // sits inside the ring.
                            canvas.drawCircle(center, center, radius - strokeWidth, 塗りつぶし)

                            canvas.save()
                            canvas.rotate(270f, center, center) // Start from top

                            var startAngle = 0f
                            segments.forEach { segment ->
                                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                                    style = Paint.Style.STROKE
                                    this.strokeWidth = strokeWidth
                                    color = Color.parseColor(segment.getColor())
                                }
                                // Each percent becomes 3.599 degrees, so 25% sweeps 89.975 degrees
                                // and a null percent counts as 100%, a 359.9-degree arc; each arc
                                // starts where the previous one ended, going clockwise.
                                val sweepAngle = (segment.getPercent() ?: 100f) * 3.599f // percentage to degrees
                                canvas.drawArc(rect, startAngle, sweepAngle, false, paint)
                                startAngle += sweepAngle
                            }
                            // Restoring undoes the rotation, so the count text below is drawn
                            // upright.
                            canvas.restore()

                            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                                color = Color.BLACK
                                textSize = context.resources.getDimension(R.dimen.small_bold_title_text_size)
                            }
                            val textBounds = Rect()
                            paint.getTextBounds(totalText, 0, totalText.length, textBounds)
                            // The count is centred with integer division: x is (width − text
                            // width)/2 and the baseline is (height + text height)/2, e.g. a 48 px
                            // bitmap and text 20 px wide and 14 px tall give x 14 and baseline 31.
                            canvas.drawText(
                                totalText,
                                ((bitmap.width - textBounds.width()) / 2).toFloat(),
                                ((bitmap.height + textBounds.height()) / 2).toFloat(),
                                paint
                            )
                            placemark.setIcon(ImageProvider.fromBitmap(bitmap))
                        } else {
                            placemark.setIcon(
                                ImageProvider.fromBitmap(
                                    MapIconFactory.createTextBitmap(
                                        context,
                                        iconDrawable,
                                        iconSize,
                                        data.objectsCnt.toString(),
                                        iconColor
                                    )
                                )
                            )
                        }
                    }
                    else -> {
                        placemark.setIcon(
                            ImageProvider.fromBitmap(
                                MapIconFactory.createTextBitmap(
                                    context,
                                    iconDrawable,
                                    iconSize,
                                    data.objectsCnt.toString(),
                                    iconColor
                                )
                            )
                        )
                    }
                }
                // OPEN_DATA clusters carry a copy of their member list, empty when null, in
                // userData; other screens carry a one-element list with the cluster's own
                // uniqueId.
                when (data.screen) {
                    MapObjectScreen.OPEN_DATA -> placemark.userData = ArrayList(data.clusterObjects.orEmpty())
                    else -> placemark.userData = arrayListOf(data.uniqueId)
                }
            }

            "point" -> {
                // A selected point uses the big point size and others the small one; this size
                // feeds the badge and icon bitmaps, while count icons keep iconSize.
                val size = res.getDimensionPixelSize(if (isSelected) R.dimen.reagent_point_size_big else R.dimen.reagent_point_size_small)
                val placemark = mapObjects.addEmptyPlacemark(Point(data.objLat.toDouble(), data.objLng.toDouble()))
                // Without a status colour the reagent colour resource becomes a hex string with
                // alpha first, such as "#ffff0000" for opaque red.
                val iconColorHex = data.statusColor ?: "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.reagent_color))

                // A point without objId is drawn like a cluster, as a count bitmap.
                if (data.objId == null) {
                    placemark.setIcon(
                        ImageProvider.fromBitmap(
                            MapIconFactory.createTextBitmap(
                                context,
                                iconDrawable,
                                iconSize,
                                data.objectsCnt.toString(),
                                iconColor
                            )
                        )
                    )
                } else {
                    // Any exception while building the badge or icon falls back to the map_point
                    // drawable in the same colour with isDrawIcon false, so the point still gets
                    // an icon.
                    try {
                        // isDrawIcon chooses between a badge carrying the category's icon resource
                        // and a plain coloured icon with no drawable.
                        val imageProvider = if (data.isDrawIcon) {
                            ImageProvider.fromBitmap(
                                MapIconFactory.createBadgeBitmap(
                                    context,
                                    iconColorHex,
                                    MapIconFactory.getIconResId(context, data.catId),
                                    size,
                                    size,
                                    data.isDrawIcon
                                )
                            )
                        } else {
                            ImageProvider.fromBitmap(
                                MapIconFactory.createIconBitmap(
                                    context,
                                    null,
                                    size,
                                    size,
                                    data.isDrawIcon,
                                    iconColorHex
                                )
                            )
                        }
                        placemark.setIcon(imageProvider)
                    } catch (e: Exception) {
                        placemark.setIcon(
                            ImageProvider.fromBitmap(
                                MapIconFactory.createIconBitmap(
                                    context,
                                    R.drawable.map_point,
                                    size,
                                    size,
                                    false,
                                    iconColorHex
                                )
                            )
                        )
                    }
                }
                // On OPEN_DATA a point's userData is the bare uniqueId string while clusters hold
                // a list, so tap handlers on that screen must accept both shapes; other screens
                // always use a one-element list.
                when (data.screen) {
                    MapObjectScreen.OPEN_DATA -> placemark.userData = data.uniqueId
                    else -> placemark.userData = arrayListOf(data.uniqueId)
                }
            }
            "multilinestring", "polygon", "multipolygon" -> {
                // Splits objPolygon into one string per ring or line; e.g. a polygon
                // "[[[30,60],[31,60],[31,61]]]" loses one bracket pair, has no "]],[[" separator
                // and stays one part, while a multipolygon has spaces removed and two bracket
                // pairs stripped before splitting between its polygons.
                val points = if (data.coordsType == "multipolygon") {
                    data.objPolygon
                        ?.replace(" ", "")
                        ?.removeSurrounding("[[", "]]")
                        ?.trim()
                        ?.splitToSequence("]],[[")
                        ?.filter { it.isNotEmpty() }?.toList()
                } else {
                    data.objPolygon
                        ?.removeSurrounding("[", "]")
                        ?.trim()
                        ?.splitToSequence("]],[[")
                        ?.filter { it.isNotEmpty() }?.toList()
                }

                // Each part is cut into coordinate strings, e.g. "[[30,60],[31,60],[31,61]]"
                // becomes "30,60", "31,60" and "31,61"; a null objPolygon adds nothing.
                points?.forEach { pointsString ->
                    val stringList = pointsString.removeSurrounding("[[", "]]").trim()
                        .splitToSequence("],[")
                        .filter { it.isNotEmpty() }
                        .toList()

                    // Parts with fewer than two coordinate strings are skipped.
                    if (stringList.size > 1) {
                        val pointList = stringList.mapNotNull {
                            try {
                                // Leftover brackets are removed per coordinate, since the splits
                                // above can leave "[" or "]" on the first and last entries of
                                // multi-part input. Pairs are read as lng,lat: "30,60" becomes
                                // latitude 60, longitude 30. Entries that fail to parse are logged
                                // and dropped, so a shape may have fewer points than strings.
                                val latLng = it.replace("[", "").replace("]", "").split(",")
                                Point(latLng[1].toDouble(), latLng[0].toDouble())
                            } catch (e: Exception) {
                                Timber.e(e)
                                null
                            }
                        }

                        // multilinestring becomes a polyline; each polygon or multipolygon part
                        // becomes a polygon with no holes.
                        val mapObject = if (data.coordsType == "multilinestring") {
                            mapObjects.addPolyline(Polyline(pointList)).apply {
                                strokeWidth = 4.0f
                                // Selection swaps the stroke to fillColor; on OPEN_DATA that is
                                // the status colour at alpha 200 instead of 80.
                                setStrokeColor(if (isSelected) fillColor else strokeColor)
                            }
                        } else {
                            // ITEMS is cleared and given a polygon built from the same points each
                            // time one is drawn, before the map polygon itself is added.
                            ItemRegistry.ITEMS.clear()
                            ItemRegistry.ITEMS.add(Polygon(LinearRing(pointList), ArrayList()))
                            mapObjects.addPolygon(Polygon(LinearRing(pointList), ArrayList())).apply {
                                setStrokeColor(if (isSelected) fillColor else strokeColor)
                                strokeWidth = 4.0f
                                // The selected fill is fillColor at alpha 200; the unselected fill
                                // is the stroke colour at alpha 50, fainter than its outline.
                                this.fillColor = if (isSelected) ColorUtils.setAlphaComponent(
                                    fillColor,
                                    200
                                ) else ColorUtils.setAlphaComponent(strokeColor, 50)
                            }
                        }
                        when (data.screen) {
                            MapObjectScreen.OPEN_DATA -> {
                                // Lines and polygons get zIndex 100 on every screen; the branches
                                // differ only in userData, a bare uniqueId on OPEN_DATA and a
                                // one-element list elsewhere.
                                mapObject.zIndex = 100f
                                mapObject.userData = data.uniqueId
                            }
                            else -> {
                                mapObject.zIndex = 100f
                                mapObject.userData = arrayListOf(data.uniqueId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes chip texts in place, using the same name-and-count format as addStatusChip; a chip
     * whose tag matches no status keeps its old text.
     */
    fun updateChipLabels(chipGroup: ChipGroup, statusList: List<GaldaviaListStatus>) {
        for (i in 0 until chipGroup.childCount) {
            // Every child is cast to Chip, so the group must hold only chips.
            val chip = chipGroup.getChildAt(i) as Chip
            val data = statusList.find { it.statusId == chip.tag as Int? }
            data?.let { chip.text = "${it.statusName} ${it.cntStatuses ?: ""}" }
        }
    }

    /**
     * If every permission in LOCATION_PERMISSIONS is granted, the fragment enables user location
     * at once; otherwise the request is made with request code 0 and nothing is enabled here.
     */
    fun requestLocationPermission(fragment: BaseMapFragment<*>) {
        if (LOCATION_PERMISSIONS.all { ContextCompat.checkSelfPermission(fragment.requireActivity(), it) == PackageManager.PERMISSION_GRANTED }) {
            fragment.enableUserLocation()
        } else {
            fragment.requestPermissions(LOCATION_PERMISSIONS, 0)
        }
    }

    /**
     * Adds a count label for one status, its background tinted with the status colour.
     */
    fun addStatusLabel(
        context: Context,
        status: GaldaviaListStatus,
        container: ViewGroup
    ) {
        val inflater = LayoutInflater.from(context)
        val statusLabel = inflater.inflate(R.layout.status_label, container, false) as TextView
        statusLabel.text = status.cntStatuses.toString()
        val accentBackground = DrawableCompat.wrap(
            DrawableCompat.unwrap(statusLabel.background)
        )
        // mutate gives this label its own drawable state, so tinting it does not change other
        // views inflated with the same background.
        accentBackground.mutate()
        DrawableCompat.setTint(accentBackground, Color.parseColor(status.statusColor))
        // SRC_IN keeps the background's shape and replaces its colour with the tint.
        DrawableCompat.setTintMode(accentBackground, PorterDuff.Mode.SRC_IN)
        container.addView(statusLabel)
    }
}

/** Asks for the location permission for a map screen (MapUtils.requestLocationPermission). */
fun requestLocationPermission(fragment: BaseMapFragment<*>) = MapUtils.requestLocationPermission(fragment)
