/*
 * One Observer class serves several streams of OpenDataMapFragment, with mode choosing how the
 * untyped value is cast and applied. The branches build the details pager once, draw loaded
 * objects as placemarks and open a category passed in the arguments, toggle the route button, set
 * the category title, reload on a category change, and show or hide progress. Each branch casts t
 * to the type its stream carries, so pairing a mode with the wrong stream throws
 * ClassCastException. The helpers at the end build YandexMapObject values from clusters and add
 * placemarks with the fragment's tap listener.
 */
package app.map2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.mapobjects.MapPagerAdapter
import app.sheet.BottomSheetPageListener
import app.ui.LoadState
import app.ui.Loaded
import app.ui.Loading
import app.ui.MapUtils
import app.util.UiHelpers
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.MapObjectData
import com.weltevik.managetogether.core.models.MapObjectScreen
import com.weltevik.managetogether.core.models.OpenDataCategory
import com.weltevik.managetogether.core.models.YandexMapObject
import android.view.View

class OpenDataObserver internal constructor(
  private val fragment: OpenDataMapFragment,
  private val mode: Int
) :
Observer<Any?>
{
  override fun onChanged(t: Any?)
  {
    val fragment1 = fragment
    when (mode)
    {
      0 ->
      {
        // The adapter is built only on the first emission; later values are ignored while
        // detailsBinding is set.
        if (fragment1.detailsBinding == null)
        {
          // True gives the adapter 2 as its count argument, while false or null gives 1; the name
          // falls back to an empty string when no object is selected.
          val needToCloseDetails = t as Boolean?
          fragment1.detailsBinding = MapPagerAdapter(
            fragment1.requireContext(),
            fragment1.childFragmentManager,
            if (needToCloseDetails == true) 2 else 1,
            fragment1.detailsViewModel.selectedObject?.clusterObject?.name.orEmpty()
          )
          fragment1.binding.multiTabBinding.vpItemPager.adapter = fragment1.detailsBinding
          // The tabs are linked after the adapter is set, so they are created from its pages.
          fragment1.binding.multiTabBinding.multipleItemsTabs.setupWithViewPager(fragment1.binding.multiTabBinding.vpItemPager)

          val pager = fragment1.binding.multiTabBinding.vpItemPager

          // walk up from the pager to the view that carries the bottom sheet behavior
          var bottomSheet: View? = pager
          while (bottomSheet != null) {
            val layoutParams = bottomSheet.layoutParams
            if (layoutParams is CoordinatorLayout.LayoutParams
              && layoutParams.behavior is ViewPagerBottomSheetBehavior<*>) {
              break
            }
            bottomSheet = bottomSheet.parent as? View
          }

          // If no ancestor carries that behavior, the loop ends at null and no page listener is
          // attached.
          if (bottomSheet != null) {
            pager.addOnPageChangeListener(BottomSheetPageListener(pager, bottomSheet))
          }
        }
      }
      1 ->
      {
        val state = t as OpenDataState
        if (state is OpenDataLoaded)
        {
          val list = fragment1.clusterObjects
          // The list is refilled in place, so code holding the same clusterObjects reference sees
          // the new contents.
          list.clear()
          list.addAll(state.objects)
          val mapObjects = fragment1.mapObjects
          // While mapObjects is still null, only the list is updated and nothing is drawn.
          if (mapObjects != null)
          {
            // Old placemarks are removed first, so each load redraws the whole set rather than
            // adding to it.
            mapObjects.clear()
            for (cluster in list)
            {
              // Clusters with a null or empty coordinate are kept in the list but get no
              // placemark.
              if (!cluster.longitude.isNullOrEmpty() && !cluster.latitude.isNullOrEmpty())
              {
                MapUtils.addPlacemark(
                  fragment1.requireContext(),
                  YandexMapObject(
                    cluster.id.toString(),
                    cluster.address,
                    cluster.title,
                    cluster.id,
                    cluster.categoryId,
                    cluster.latitude.toString(),
                    cluster.longitude.toString(),
                    cluster.typeId,
                    cluster.description,
                    cluster.images,
                    MapObjectScreen.OPEN_DATA,
                    cluster.details
                  ),
                  mapObjects,
                  fragment1.placemarkTapListener
                )
              }
            }
          }
          val arguments = fragment1.arguments
          if (arguments != null)
          {
            val category = arguments.getSerializable("category") as? OpenDataCategory
            if (category != null && category.id != null)
            {
              fragment1.detailsViewModel.setCategory(category.id)
              // Details open for the passed category at the fragment's target point, with the
              // current min and max bounds.
              fragment1.openObjectDetails(
                MapObjectData(
                  category.id,
                  fragment1.targetLatitude,
                  fragment1.targetLongitude,
                  fragment1.minLatitude,
                  fragment1.minLongitude,
                  fragment1.maxLatitude,
                  fragment1.maxLongitude
                ),
                4,
                false
              )
              // Clearing the arguments makes this happen once; a later OpenDataLoaded finds no
              // category and skips the block.
              arguments.clear()
            }
          }
        }
      }
      2 ->
      {
        val list = t as List<*>
        // The route button shows only when the list has entries, whatever the list holds.
        UiHelpers.setVisible(fragment1.binding.ibtnRoute, list.isNotEmpty(), false)
        // 5 hides the bottom sheet
        fragment1.bottomSheetBehavior?.state = 5
      }
      3 ->
      {
        val categoryList = t as List<*>
        // If no category matches mapViewModel.categoryId, the title is set to an empty string.
        val category = categoryList.firstOrNull {
          (it as CategoryObject).id == fragment1.mapViewModel.categoryId
        } as CategoryObject?
        fragment1.setCategoryTitle(category?.name.orEmpty())
        // The filter progress text is hidden for an empty category list.
        UiHelpers.setVisible(fragment1.binding.txtFilterProgress, categoryList.isNotEmpty(), false)
      }
      4 ->
      {
        val category = t as CategoryObject
        fragment1.setCategoryTitle(category.name)
        // Objects are reloaded for the current visible bounds and zoom before the chosen category
        // is loaded.
        fragment1.mapViewModel.loadObjects(
          fragment1.minLatitude,
          fragment1.minLongitude,
          fragment1.maxLatitude,
          fragment1.maxLongitude,
          fragment1.zoom,
          false,
          true
        )
        fragment1.loadCategory(category.id)
      }
      else ->
      {
        val state = t as LoadState
        // Any LoadState other than Loading or Loaded leaves the progress as it is.
        if (state == Loading)
        {
          fragment1.showProgress()
        }
        else if (state == Loaded)
        {
          fragment1.hideProgress()
        }
      }
    }
  }
}

// The placemark fields under the names mode 1 passes them by, in YandexMapObject's order.
private val com.weltevik.managetogether.core.models.ClusterObject.address: String get() = coords_type
private val com.weltevik.managetogether.core.models.ClusterObject.title: String? get() = obj_polygon
private val com.weltevik.managetogether.core.models.ClusterObject.typeId: Int? get() = objects_cnt
private val com.weltevik.managetogether.core.models.ClusterObject.images get() = cluster_colors
private val com.weltevik.managetogether.core.models.ClusterObject.details get() = cluster_objects

/** A placemark that draws its icon, latitude given before longitude. */
private fun YandexMapObject(
  uniqueId: String, coordsType: String, objPolygon: String?, objId: Int?, catId: Int, objLat: String, objLng: String,
  objectsCnt: Int?, statusColor: String?, clusterColors: List<com.weltevik.managetogether.core.models.parcer.ClusterColor>?,
  screen: MapObjectScreen, clusterObjects: List<com.weltevik.managetogether.core.models.ClusterObject>?
) = YandexMapObject(uniqueId, coordsType, objPolygon, objId, catId, objLng, objLat, objectsCnt, statusColor, clusterColors, true, screen, clusterObjects)

/** Adds the object's placemark to [mapObjects] and lets [tapListener] take its taps. */
private fun MapUtils.addPlacemark(
  context: android.content.Context, data: YandexMapObject,
  mapObjects: com.yandex.mapkit.map.MapObjectCollection, tapListener: com.yandex.mapkit.map.MapObjectTapListener
) {
  // Each call adds one object to the given collection.
  addMapObject(context, data, mapObjects, -1)
  // Removing before adding means a call per placemark still leaves the collection with a single
  // registration of the listener.
  mapObjects.removeTapListener(tapListener)
  mapObjects.addTapListener(tapListener)
}
