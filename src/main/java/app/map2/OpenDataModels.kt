package app.map2

import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.ClusterObject
import com.weltevik.managetogether.core.models.MapObjectData
import com.weltevik.managetogether.core.models.OpenDataCategory
import com.weltevik.managetogether.core.models.OpenDataInfo

// The map screens read the open data models by these names; they stand for the server's fields.
val ClusterObject.id: Int get() = obj_id
val ClusterObject.latitude: String? get() = obj_lat
val ClusterObject.longitude: String? get() = obj_lng
val ClusterObject.categoryId: Int get() = cat_id
/** The object's own category inside the opened one. */
val ClusterObject.subcategoryId: Int? get() = cat_id
/** The object's description (the field after its name group, as the placemarks read it). */
val ClusterObject.description: String? get() = color
val OpenDataCategory.id: Int? get() = cat_id
/** Whether every subcategory starts checked (a category opened from the digital account). */
val OpenDataCategory.allChecked: Boolean? get() = isFromDigitalAccount
val OpenDataInfo.name: String? get() = obj_name
val OpenDataInfo.catId: Int get() = cat_id
val OpenDataInfo.catName: String? get() = cat_name
/** The object's description in the open data: its category text. */
val OpenDataInfo.description: String? get() = cat_name
val CategoryObject.id: Int get() = cat_id
val CategoryObject.name: String get() = cat_name

/** A map object with the visible area's corners (b = bottom left, t = top right) as its bounds. */
fun MapObjectData(objectId: Int?, latitude: Double, longitude: Double, bLatitude: Double, bLongitude: Double, tLatitude: Double, tLongitude: Double, clusterObject: ClusterObject?) =
    MapObjectData(objectId, latitude, longitude, bLatitude, bLongitude, tLatitude, tLongitude, clusterObject, null)
