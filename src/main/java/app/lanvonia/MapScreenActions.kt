package app.lanvonia

import android.Manifest
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.filter.ui2.FilterFragment
import app.helpers.FragmentHelper
import app.permissions.PermissionChecker
import app.ui3.DialogHelper2
import app.ui3.TabLongClickHelper
import app.map.SearchDialogFragment
import app.calendar2.ScreenFactory
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.DismissDialogListener
import app.ui.LoadState
import app.ui.MapConstants
import app.ui.MapUtils
import app.ui.PermissionDialogClickListener
import app.ui.MapIconFactory
import app.ui.adapters.GalleryPagerAdapter
import app.vote.ui.ComponentSupplier
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.LanvoNiaMap
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.MapObjectScreen
import com.weltevik.managetogether.core.models.YandexMapObject
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition

/**
 * Each mode is a separate action. p1 is read only in modes 1, 2 and 3, and its runtime type must
 * match the cast in that branch.
 */
class MapScreenActions(private val fragment: LanvoNiaMapFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val locationManager =
                    fragment.requireContext().getSystemService("location") as LocationManager
                // Location provider is off
                if (!locationManager.isProviderEnabled("gps")) {
                    val activity = fragment.requireActivity()
                    AlertDialog.Builder(activity).setTitle(activity.getString(2131952721))
                        .setMessage(2131952112)
                        .setPositiveButton(activity.getString(2131951663), PermissionDialogClickListener(activity, 1))
                        .setNegativeButton(activity.getString(2131951656), DismissDialogListener(1))
                        .show()
                } else {
                    // moveToUserLocation runs after this check whether or not the permission
                    // dialog was shown.
                    if (!PermissionChecker.hasSelfPermissions(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        MapIconFactory.showAlertDialog(
                            fragment.requireActivity(),
                            fragment.getString(2131952721),
                            fragment.getString(2131952084)
                        )
                    }
                    fragment.moveToUserLocation()
                }
            }
            1 -> {
                val it = p1 as List<FilterItem>
                fragment.mapAdapter = GalleryPagerAdapter(fragment,it, 2)
                fragment.binding.viewPager.adapter = fragment.mapAdapter
                // Define the tab configuration strategy
                TabLayoutMediator(fragment.binding.tabLayout, fragment.binding.viewPager , FilterTabsController(fragment,1)).attach()
                val items = fragment.mapAdapter?.items as List<*>?
                if (items != null) {
                    for (position in items.indices) {
                        // The TabLayout's first child holds one LinearLayout per tab, and child 1
                        // of each is taken as its label. This relies on the Material TabLayout
                        // view layout.
                        val tabView = fragment.binding.tabLayout.getChildAt(0)

                        val tabLinearLayout = (tabView as LinearLayout).getChildAt(position) as LinearLayout
                        val tabTextView = tabLinearLayout.getChildAt(1) as TextView

                        tabTextView.setTextColor(
                            when (Color.parseColor(fragment.mapAdapter?.let { adapter -> (items[position] as FilterItem).color })) {
                                DialogHelper2.getColor(fragment,R.color.cat_1) -> {
                                    ContextCompat.getColorStateList(fragment.requireContext(), R.color.cat_1_global)!!
                                }
                                DialogHelper2.getColor(fragment,R.color.cat_4) -> {
                                    ContextCompat.getColorStateList(fragment.requireContext(), R.color.cat_4_dark)!!
                                }
                                DialogHelper2.getColor(fragment,R.color.cat_2) -> {
                                    ContextCompat.getColorStateList(fragment.requireContext(), R.color.cat_2_dark)!!
                                }
                                DialogHelper2.getColor(fragment,R.color.cat_3) -> {
                                    ContextCompat.getColorStateList(fragment.requireContext(), R.color.cat_3_dark)!!
                                }
                                DialogHelper2.getColor(fragment,R.color.cat_0) -> {
                                    ContextCompat.getColorStateList(fragment.requireContext(), R.color.cat_0_dark)!!
                                }
                                else ->
                                {
                                    ContextCompat.getColorStateList(fragment.requireContext(), R.color.cat_1_global)!!

                                }
                            }
                        )
                    }
                }
                TabLongClickHelper.addTabLongClickListeners(fragment.binding.tabLayout)

                // Restores the tab saved in the view model. An out-of-range index selects nothing.
                fragment.binding.tabLayout.getTabAt(fragment.viewModel.selectedIndex)?.select()
            }
            2 -> {
                (p1 as BaseUiState).also { state ->
                    val loadState: LoadState = state.loadState
                    when (loadState) {
                        // The button is clickable in DefaultConfigMode.SECOND and not clickable in
                        // AlternateConfigMode. Any other state leaves clickability as it was and
                        // calls onOtherState. applyState runs for every state.
                        DefaultConfigMode.SECOND -> {
                            fragment.binding.stateDependentButton.isClickable = true
                        }
                        AlternateConfigMode -> {
                            fragment.binding.stateDependentButton.isClickable = false
                        }
                        else -> {
                            fragment.onOtherState()
                        }
                    }

                    fragment.applyState(state)
                }
            }
            3 -> {
                val yandexMapLanvoNia: MutableList<LanvoNiaMap> =
                    fragment.lanvoNiaMaps

                val temp = p1 as List<LanvoNiaMap?>
                // The fragment's list is cleared and refilled in place, so every holder of the
                // same list sees the new contents.
                yandexMapLanvoNia.clear()
                yandexMapLanvoNia.addAll(temp as List<LanvoNiaMap>)

                val mapObjectCollection = fragment.mapObjectCollection
                if (mapObjectCollection != null) {
                    // Old markers are removed first, so each update replaces the markers instead
                    // of adding to them. Without a collection the list is still updated, but
                    // nothing is drawn.
                    mapObjectCollection.clear()
                    for (i in yandexMapLanvoNia) {

                        // Items without latitude or longitude are skipped. A missing id or catId
                        // becomes -1.
                        if (i.lat?.toString()?.isNotEmpty() == true
                            && i.lon?.toString()?.isNotEmpty() == true
                        ) {
                            val context = fragment.requireContext()
                            val yandexMapObject = YandexMapObject(
                                i.id.toString(),
                                i.coordsType.toString(),
                                i.polygon.toString(),
                                i.id ?: -1,
                                i.catId ?: -1,
                                i.lon.toString(),
                                i.lat.toString(),
                                i.objectsCnt,
                                i.color,
                                i.clusterColors,
                                MapObjectScreen.ECO_ACTIONS,null
                            )
                            MapUtils.addMapObject(
                                context, yandexMapObject,
                                mapObjectCollection, -1
                            )
                        }
                    }
                }
            }
            4 -> {
                // The camera screen opens only with CAMERA permission. Otherwise the permission is
                // requested, with ComponentSupplier mode 1 as the callback.
                if (PermissionChecker.hasSelfPermissions(
                        fragment.requireActivity(),
                        Manifest.permission.CAMERA
                    )
                ) {
                    fragment.viewModel.router.navigateTo(
                        ScreenFactory(
                            23
                        )
                    )
                } else {
                    FragmentHelper.requestCameraPermission(
                        fragment,  ComponentSupplier(fragment, 1)
                    )
                }
            }
            5 -> {
                fragment.viewModel.exit()
            }
            6 -> {
                FragmentHelper.showExternalSystemDialog(
                    fragment,
                    fragment.viewModel.externalSystems?.systemName,
                    fragment.viewModel.externalSystems?.description,
                    fragment.viewModel.externalSystems?.systemIcon
                )
            }
            7 -> {

                // The toggle flips first, so the selected state maps to view mode 9 and the
                // unselected state to 20. The list is then refreshed.
                fragment.binding.viewModeButton.isSelected = !fragment.binding.viewModeButton.isSelected
                when (fragment.binding.viewModeButton.isSelected) {
                    true -> {
                        fragment.applyViewMode(9)
                    }
                    false -> {
                        fragment.applyViewMode(20)

                    }
                }
                fragment.refreshLanvoNia(true)
            }
            8 -> {

                FragmentHelper.showInfo(fragment)

            }
            9 -> {
                val visibleRegion = fragment.mapView.map.visibleRegion
                val title = fragment.getString(R.string.eco_search)
                // The visible map region travels to the dialog as a JSON string.
                SearchDialogFragment.newInstance(Gson().toJson(visibleRegion), title)
                    .show(fragment.childFragmentManager, "")
            }
            10 -> {
                // Only bannerState 2 acts. It resets the position to CENTER_POINT, moves the
                // camera smoothly over half a second at zoom 13, then hides the banner.
                if (fragment.bannerState == 2) {
                    MapConstants.CENTER_POINT.also {
                        fragment.latitude = it.latitude
                        fragment.longitude = it.longitude
                    }

                    fragment.mapView.map.move(
                        CameraPosition(
                            Point(
                                fragment.latitude,
                                fragment.longitude
                            ), 13.0f, 0.0f, 0.0f
                        ),
                        com.yandex.mapkit.Animation(
                            com.yandex.mapkit.Animation.Type.SMOOTH,
                            0.5f
                        ),
                        null
                    )
                    fragment.showBanner(-1, false)
                }
            }
            else -> {
                val bundle = Bundle()
                // A copy is passed so the dialog never holds the view model's own filters object.
                // Changes come back through the fragment result.
                bundle.putSerializable("selected_data", fragment.viewModel.filters.copy())
                bundle.putInt("screen_filter", 70)
                val filterFragment = FilterFragment()
                filterFragment.arguments = bundle
                filterFragment.show(fragment.childFragmentManager, "")
            }
        }

    }
}
