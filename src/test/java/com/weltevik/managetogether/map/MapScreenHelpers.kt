package com.weltevik.managetogether.map

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView

/** The placemarks the map view [idName] of [activity] shows, by their user data as text ("[1001, 1006]", "501"). */
fun placemarks(activity: Activity, idName: String): Map<String, PlacemarkMapObject> {
    val mapView = activity.findViewById<MapView>(activity.resources.getIdentifier(idName, "id", activity.packageName))
    fun collect(collection: MapObjectCollection): List<PlacemarkMapObject> = collection.objects.flatMap {
        if (it is MapObjectCollection) collect(it) else listOfNotNull(it as? PlacemarkMapObject)
    }
    return collect(mapView.map.mapObjects).associateBy { it.userData.toString() }
}

/** The screens (fragments) shown in [activity], by class simple name. */
fun shownScreens(activity: Activity): List<String> =
    (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
