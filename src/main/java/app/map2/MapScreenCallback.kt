/*
 * Routes every click and LiveData update of OpenDataMapFragment through one function type, with
 * the action chosen by the caseId fixed at construction. Only cases 0, 6, 7 and 8 use the value
 * passed to invoke, and each casts it to the type it expects. Each case reads or writes state on
 * the fragment and on its mapViewModel, detailsViewModel or sharedViewModel, so the fragment's
 * view and view models must exist when the callback fires. Some cases open dialogs and give them
 * new callbacks, so one case can lead into another: case 11 wires its category dialog to case 7.
 * Any caseId outside 0 to 13 falls to the recentring branch.
 */
package app.map2

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.ui.DismissDialogListener
import base.MapCallback
import app.ui.MapConstants
import app.ui.PermissionDialogClickListener
import app.ui.MapIconFactory
import callbacks.ClickListener
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AdapterType
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.MapObjectData
import com.weltevik.managetogether.core.models.OpenDataLegend
import com.weltevik.managetogether.core.models.OpenDataObjectInfo
import com.weltevik.managetogether.core.models.SelectedFilters
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import app.dialog2.AppDialogFragment
import extensions.visibleGone
import app.filter.ui2.FilterFragment
import app.permissions.PermissionChecker
import screens.OpenExternalLink
import screens.ShowEsiaLogin
import tasks.UpdateNumberOfVisits

/**
 * Click and LiveData handler of [OpenDataMapFragment]; [caseId] selects what it does.
 */
class MapScreenCallback(
    val fragment: OpenDataMapFragment,
    val caseId: Int
) : (Any?) -> Unit {
    /**
     * A case that casts its argument throws if it gets a value of another type, and case 0 also
     * throws on null because it casts to a non-null Boolean.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // True means loading: the content is hidden, the loading view is shown and the
                // overlay stops taking clicks. False reverses all three.
                val internal = p1 as Boolean
                fragment.binding.let {
                    fragment.binding.contentView.visibleGone(!internal, false)
                    fragment.binding.loadingView.visibleGone(internal, false)
                    fragment.binding.overlayView.isClickable = !internal
                }
            }
            1 -> {
                val manager =
                    fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as
                            LocationManager
                // With GPS off, only the dialog is shown and the camera does not move. The
                // positive button's listener receives the activity and 1, and the negative
                // button's listener receives only 1.
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    val activity = fragment.requireActivity()
                    AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.title_geolocation_permission))
                        .setMessage(2131952112)
                        .setPositiveButton(activity.getString(2131951663), PermissionDialogClickListener(activity, 1))
                        .setNegativeButton(activity.getString(2131951656), DismissDialogListener(1))
                        .show()
                } else {
                    // A missing fine-location permission only raises an explanatory alert. The
                    // move on the next step runs either way.
                    if (!PermissionChecker.hasPermission(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        MapIconFactory.showAlertDialog(
                            fragment.requireActivity(),
                            fragment.getString(R.string.title_geolocation_permission),
                            fragment.getString(R.string.access_location_description)
                        )
                    }
                    fragment.moveToUserLocation()
                }
            }
            2 -> {
                fragment.mapViewModel.resetFilters()
            }
            3 -> {
                (fragment.activity as IntroContainerActivity).setDrawerOpen(true)
            }
            4 -> {
                fragment.showObjectsDialog(false)
                fragment.mapViewModel.markers.clear()
            }
            5 -> {
                val detailsViewModel = fragment.detailsViewModel
                // Posts an OpenExternalLink event through settingsStore rather than opening
                // anything here, and the path ends with the current mapObject's objectId.
                detailsViewModel.settingsStore.post(
                    OpenExternalLink(
                        "https://portal.example/open_data/object/${detailsViewModel.mapObject?.objectId}"
                    )
                )
            }
            6 -> {
                val mapObjectData = p1 as MapObjectData
                fragment.showObjectDetails(mapObjectData, 3, true)
            }
            7 -> {
                val category = p1 as CategoryObject
                // Wraps the picked category in a MapCallback and emits it on the shared view
                // model's events stream. This is the handler that case 11 installs on its category
                // dialog.
                fragment.sharedViewModel.value.events.onNext(MapCallback(category))
            }
            8 -> {
                // A null result leaves the filters, the views and the observers untouched, but the
                // peek height below is still updated.
                val objectInfo = p1 as OpenDataObjectInfo?
                if (objectInfo != null) {
                    objectInfo.info?.let { categoryObject ->
                        fragment.detailsViewModel.filters.catId = categoryObject.catId
                        // A missing category name is stored as an empty string, so catName is
                        // never null after this step.
                        fragment.detailsViewModel.filters.catName = categoryObject.catName ?: ""
                        fragment.showObjectInfo(
                            fragment.detailsViewModel.mapObject?.clusterObject, categoryObject
                        )
                    }
                    // Both observers are bound to viewLifecycleOwner, so they stop when the
                    // fragment's view is destroyed.
                    fragment.detailsViewModel.loadingState.observe(
                        fragment.viewLifecycleOwner, fragment.detailsObserver)
                    fragment.detailsViewModel.pagedList.observe(
                        fragment.viewLifecycleOwner, fragment.pagedListObserver)
                    // objHasTheme is nullable, and null is treated like false, so the theme view
                    // is hidden.
                    fragment.binding.themeView.visibleGone(objectInfo.objHasTheme == true, false)
                }
                // The peek height is set only while the fragment has a context, and it makes the
                // collapsed sheet show exactly its header.
                if (fragment.context != null) {
                    fragment.sheetBehavior?.peekHeight = fragment.binding.bottomSheet.header.height
                }
            }
            9 -> {
                // Category 84 needs a trusted ESIA login first
                if (fragment.detailsViewModel.filters.catId == 84 &&
                    (!fragment.detailsViewModel.preferences.isLoggedIn ||
                            !fragment.detailsViewModel.preferences.sharedPreferences
                                .getBoolean("userLoginEsiaTrusted", false))
                ) {
                    fragment.detailsViewModel.settingsStore.post(
                        ShowEsiaLogin(true)
                    )
                } else {
                    // Visits are counted only when a map object is selected; otherwise this branch
                    // does nothing.
                    fragment.detailsViewModel.mapObject?.let {
                        fragment.detailsViewModel.run(
                            UpdateNumberOfVisits(11, fragment.detailsViewModel, it)
                        )
                    }
                }
            }
            10 -> {
                // Copies the fragment's target coordinates into mapViewModel before the filter
                // sheet opens.
                fragment.mapViewModel.latitude = fragment.targetLatitude
                fragment.mapViewModel.longitude = fragment.targetLongitude
                FilterFragment().also {
                    it.arguments = bundleOf(
                        "selected_data" to fragment.mapViewModel.let { mapViewModel ->
                            mapViewModel.selectedFilters.catId = mapViewModel.filterType
                            SelectedFilters.copy(mapViewModel.selectedFilters, null, -1)
                        }
                    ).apply { putInt("screen_filter", 50) }
                }.show(fragment.childFragmentManager, "")
            }
            11 -> {
                // If no result has arrived yet, the adapter is null and the dialog is built
                // without category items.
                val categoryAdapterItems = fragment.mapViewModel.resultLiveData.value?.let {
                    AdapterType.OpenDataFilterCategory(it, fragment.mapViewModel.filterType)
                }
                AppDialogFragment.createDialog(
                    null,
                    AppDialogSpec(
                        adapter = categoryAdapterItems
                    )
                ).also {
                    it.show(fragment.childFragmentManager, "AppDialogFragment")
                    // startHandle is set after show, to a case 7 callback, so a picked category is
                    // emitted as a MapCallback event.
                    it.startHandle = MapScreenCallback(fragment, 7)
                }
            }
            12 -> {
                // The search dialog gets the map's currently visible region together with the hint
                // text.
                val currentRegion = fragment.mapView.map.visibleRegion
                fragment.mapViewModel.prepareSearchDialog(
                    fragment.getString(R.string.map_object_search_hint),
                    currentRegion
                ).show(fragment.childFragmentManager, "")
            }
            13 -> {
                AppDialogFragment.createDialog(
                    null,
                    AppDialogSpec(
                        adapter = AdapterType.OpenDataLegendType(
                            fragment.mapViewModel.errorLiveData.value as? List<OpenDataLegend> ?: emptyList()
                        ), buttonRight = DialogButton(
                            fragment.getString(R.string.got_it),
                            DialogButtonColor.TRANSPARENT_BLUE
                        )
                    )
                ).also {
                    it.show(fragment.childFragmentManager, "AppDialogFragment")
                    // ClickListener cases 14 and 15 become the dialog's create and destroy
                    // callbacks once it is shown.
                    it.onCreateCallback = ClickListener(it, 14)
                    it.onDestroyCallback = ClickListener(it, 15)
                }
            }
            else -> {
                // This branch acts only when the zoom is exactly 2f. For example, at zoom 2f the
                // camera moves to CENTER_POINT at zoom 13 with azimuth 0 and tilt 0, using a
                // smooth 0.5 second animation.
                if (fragment.zoom == 2f) {
                    // The target fields are set first, so the camera move and later reads of the
                    // target agree on the new centre.
                    fragment.targetLatitude = MapConstants.CENTER_POINT.latitude
                    fragment.targetLongitude = MapConstants.CENTER_POINT.longitude
                    fragment.mapView.map.move(
                        CameraPosition(
                            Point(fragment.targetLatitude, fragment.targetLongitude),
                            13F, 0F, 0F
                        ),
                        Animation(Animation.Type.SMOOTH, 0.5f), null
                    )
                    fragment.updateEmptyState(
                        -1, false
                    )
                }
            }
        }
    }
}
