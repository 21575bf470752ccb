/*
 * Routes one value to one of seventeen reactions of a ProblemAddressFragment, picked by kind:
 * values delivered by observers (location readiness, address lookup, availability, cluster items,
 * extra fields, a message dialog, nearby suggestions) and clicks on the form's views. Each branch
 * casts o to the type its kind expects, reads or writes the fragment's fields and view model, and
 * returns Unit. The branches share fragment state: hasExistingAddress, commentText, latitude,
 * longitude and zoom, clusterItems and the map object collection. Kind 11 creates a kind-7
 * instance as its callback, so nearby suggestions come back through this class.
 */
package app.problemform

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.map.SearchDialogFragment
import app.mapobjects.MapObjectCallback
import app.permissions.PermissionChecker
import app.resource.DefinitionRegistry
import app.ui.DismissDialogListener
import app.ui.MapConstants
import app.ui.MapUtils
import app.ui.PermissionDialogClickListener
import app.ui.MapIconFactory
import app.ui.views.ViewUtils
import app.ui3.DialogHelper2
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.google.gson.Gson
import com.weltevik.managetogether.core.models.ClusterObject
import com.weltevik.managetogether.core.models.MapObjectScreen
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.ProblemAddressObj
import com.weltevik.managetogether.core.models.ProblemExtraFields
import com.weltevik.managetogether.core.models.ProblemMessageDialog
import com.weltevik.managetogether.core.models.YandexMapObject
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import com.yandex.mapkit.geometry.Point

/**
 * kind is fixed at construction, so an instance only ever runs one branch; callers create a
 * separate instance with the matching kind for each observer or listener.
 */
class BooleanCallback(val fragment: app.problemform.ProblemAddressFragment, val kind: Int) :
    Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        val fragment = fragment
        // Unit is returned from every branch, so callers use this only for its side effects.
        val a2: Any = Unit
        when (kind) {
            0 -> {
                // The nearby-messages button is enabled only while the location is resolved; a
                // null o throws here because the cast is to non-null Boolean.
                val locationResolved = o as Boolean
                fragment.binding.nearMessage.btnNearMessage.isEnabled = locationResolved
                return a2
            }

            1 -> {
                val messageWrapper = o as MessageWrapper
                fragment.finishWithResult(messageWrapper)
                return a2
            }

            2 -> {
                val problemAddressObj = o as ProblemAddressObj?
                if (fragment.hasExistingAddress) {
                    return a2
                }
                // A null object, a null address and an empty address all take the else branch and
                // show a string resource as status 4 instead.
                if (problemAddressObj != null && !problemAddressObj.address.isNullOrEmpty()) {
                    // The address is also stored in commentText because kinds 9 and 10 check
                    // commentText before leaving or submitting the form.
                    fragment.commentText = problemAddressObj.address
                    fragment.setCommentText(problemAddressObj.address)
                    // Non-empty availability text is shown as status 4; otherwise the address
                    // state is reset, the same reset that kinds 3 and 8 use.
                    if (!problemAddressObj.availability.isNullOrEmpty()) {
                        fragment.showStatus(
                            4,
                            problemAddressObj.availability,
                            true
                        )
                    } else {
                        fragment.resetAddressState(false)
                    }
                } else {
                    fragment.showStatus(
                        4,
                        fragment.getString(2131952375),
                        true
                    )
                }
                // Enabled only when the result carries at least one comment; a null result or a
                // null list disables the button.
                fragment.binding.nearMessage.btnNearMessage.isEnabled =
                    !problemAddressObj?.comments.isNullOrEmpty()
                // Markers are redrawn only when the collection exists; clearing it first means a
                // result with no comments leaves the map empty.
                val collection = fragment.mapObjectCollection
                if (collection != null) {
                    collection.clear()
                    // Each comment becomes a point marker: its name and address fill the lng and
                    // lat arguments, a missing number becomes an empty id, and -1 is passed where
                    // kind 4 passes the selected index.
                    problemAddressObj?.comments?.forEach { comment ->
                        MapUtils.addMapObject(
                            fragment.requireContext(),
                            YandexMapObject(
                                id = comment.number?.toString() ?: "",
                                coordsType = "point",
                                coords = null,
                                catId = -1,
                                themeId = -1,
                                lng = comment.name ?: "",
                                lat = comment.address ?: "",
                                objectsCnt = null,
                                color = comment.color,
                                category = MapObjectScreen.PROBLEM_ADDRESS,
                                clusterObjects = null
                            ),
                            collection,
                            -1
                        )
                    }
                }
                return a2
            }

            3 -> {
                // A null value leaves the status untouched; true shows a string resource as status
                // 4, and false resets the address state.
                val available = o as Boolean?
                if (available != null) {
                    if (available) {
                        fragment.showStatus(
                            4,
                            fragment.getString(2131952373),
                            true
                        )
                    } else {
                        fragment.resetAddressState(false)
                    }
                }
                return a2
            }

            4 -> {
                // The unchecked cast relies on the producer. The list replaces the fragment's
                // clusterItems, so earlier items are dropped.
                val items = o as List<ClusterObject>
                val list = fragment.clusterItems
                list.clear()
                list.addAll(items)
                val collection = fragment.mapObjectCollection
                if (collection != null) {
                    collection.clear()
                    // This loop runs over the fragment's list. Items missing either coordinate are
                    // still stored in the list but get no marker.
                    for (item in list) {
                        if (item.objLat.isNullOrEmpty() || item.objLng.isNullOrEmpty()) continue
                        // The color resource is turned into hex from its ARGB int, alpha included,
                        // so opaque red 0xFFFF0000 becomes "#ffff0000". The view model's
                        // selectedIndex is passed to addMapObject.
                        MapUtils.addMapObject(
                            fragment.requireContext(),
                            YandexMapObject(
                                id = item.objId.toString(),
                                coordsType = item.coordsType,
                                coords = item.objPolygon,
                                catId = item.objId,
                                themeId = item.catId,
                                lng = item.objLng.toString(),
                                lat = item.objLat.toString(),
                                objectsCnt = item.objectsCnt,
                                color = "#${Integer.toHexString(
                                    ContextCompat.getColor(fragment.requireContext(), 2131099726)
                                )}",
                                objectTypes = item.clusterColors,
                                category = MapObjectScreen.PROBLEM_ADDRESS,
                                clusterObjects = item.clusterObjects
                            ),
                            collection,
                            fragment.viewModel.selectedIndex
                        )
                    }
                }
                return a2
            }

            5 -> {
                val fields = o as List<ProblemExtraFields>
                // The map is cleared but gets no markers in this branch; the only other effect is
                // setting pendingId.
                val collection = fragment.mapObjectCollection
                if (collection != null) {
                    collection.clear()
                }
                // Only fields whose props hold map objects with dbParams count. Each match
                // overwrites pendingId, so the last one wins.
                for (item in fields) {
                    if (item.fieldProps?.mapObjects != null) {
                        val mapObj = item.fieldProps!!.mapObjects!!
                        if (mapObj.dbParams != null) {
                            fragment.pendingId = mapObj.dbParams!!.id
                        }
                    }
                }
                return a2
            }

            6 -> {
                // Only a non-null config shows the dialog. Afterwards addressLiveData is cleared
                // through postValue, which applies the value later on the main thread.
                val config = o as ProblemMessageDialog?
                if (config != null) {
                    DefinitionRegistry.showProblemMessage(fragment, config)
                    fragment.viewModel.addressLiveData.postValue(null)
                }
                return a2
            }

            7 -> {
                val suggestions = o as List<Any?>
                // An empty list leaves the adapter and the bottom sheet unchanged.
                if (suggestions.isNotEmpty()) {
                    fragment.suggestionAdapter?.updateData(suggestions)
                    // Pixel heights: a 1800 container minus a 200 header minus 50 gives 1550. That
                    // value becomes both the container height and the sheet's peek height before
                    // the sheet expands.
                    val height = fragment.binding.mainContainer.height - fragment.binding.headerContainer.height - 50
                    val lp = fragment.binding.nearMessagesContainer.layoutParams
                    lp.height = height
                    fragment.binding.nearMessagesContainer.layoutParams = lp
                    fragment.bottomSheet.setPeekHeight(height)
                    fragment.bottomSheet.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED)
                    // The title depends on hasExistingAddress, the same flag kind 11 passed when
                    // it requested these suggestions.
                    if (fragment.hasExistingAddress) {
                        fragment.binding.tvNearMessageTitle.setText(fragment.getString(2131952395))
                    } else {
                        fragment.binding.tvNearMessageTitle.setText(fragment.getString(2131952394))
                    }
                }
                return a2
            }

            8 -> {
                val view = o as View
                // Only state codes 2 and 3 react; any other code ignores the click.
                when (fragment.stateCode) {
                    2 -> {
                        // Zoom is raised to at least 17, so 12 becomes 17 and 18 stays 18. The
                        // coordinates are then replaced by the fixed center point before the
                        // camera moves.
                        val zoomLevel = if (fragment.zoom < 17f) 17f else fragment.zoom
                        fragment.zoom = zoomLevel
                        val center = MapConstants.CENTER_POINT
                        fragment.latitude = center.latitude
                        fragment.longitude = center.longitude
                        fragment.moveCamera(Point(fragment.latitude, fragment.longitude), fragment.zoom)
                        fragment.resetAddressState(false)
                    }

                    3 -> {
                        // State 3 only recenters on the stored coordinates without changing them.
                        fragment.moveCamera(Point(fragment.latitude, fragment.longitude), fragment.zoom)
                    }
                }
                return a2
            }

            9 -> {
                val clickedView = o as View
                // A null problem also counts as a missing objectId. With an existing address, the
                // notice dialog appears when objectId is missing or commentText is empty;
                // otherwise the fragment finishes with a null result.
                val needsConfirm = fragment.hasExistingAddress &&
                        fragment.viewModel.problem?.objectId == null
                if (needsConfirm || (fragment.hasExistingAddress && fragment.commentText.isEmpty())) {
                    val act = fragment.requireActivity()
                    val fm = fragment.childFragmentManager
                    val message = fragment.getString(2131952376)
                    MapIconFactory.showNoticeDialog(
                        act, fm, message, false,
                        MapObjectCallback(21)
                    )
                } else {
                    fragment.finishWithResult(null)
                }
                return a2
            }

            10 -> {
                val btnView = o as View
                // These are the same two conditions as in kind 9, and both show the same warning.
                // Otherwise the problem is filled from the fragment's fields and submitted.
                val hasLinkedObject = fragment.hasExistingAddress &&
                        fragment.viewModel.problem?.objectId == null
                if (hasLinkedObject) {
                    DialogHelper2.showWarning(fragment, fragment.getString(2131951693), fragment.getString(2131952376))
                } else if (fragment.hasExistingAddress && fragment.commentText.isEmpty()) {
                    DialogHelper2.showWarning(fragment, fragment.getString(2131951693), fragment.getString(2131952376))
                } else {
                    fragment.viewModel.problem?.address =
                        fragment.commentText.replace("\n", " ", false)
                    // These writes are skipped when problem or mapObjectData is null, but
                    // submitProblem is still called.
                    fragment.viewModel.problem?.mapObjectData?.latitude = fragment.latitude
                    fragment.viewModel.problem?.mapObjectData?.longitude = fragment.longitude
                    fragment.viewModel.submitProblem(null, false)
                }
                return a2
            }

            11 -> {
                val view = o as View
                val viewModel = fragment.viewModel
                // The new kind-7 instance receives the returned suggestions, so they are handled
                // by the suggestions branch above.
                viewModel.getThemeArround(fragment.hasExistingAddress, BooleanCallback(fragment, 7))
                return a2
            }

            12 -> {
                val view = o as View
                fragment.viewModel.refreshProblem()
                return a2
            }

            13 -> {
                val view = o as View
                (fragment.callback as SendProblemActivity).showSendError()
                return a2
            }

            14 -> {
                val view = o as View
                val context = fragment.requireContext()
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // The "gps" provider is checked first: if it is disabled, a dialog is shown and
                // location is not started. If fine-location permission is missing, an alert is
                // shown and startLocation still runs.
                if (!locationManager.isProviderEnabled("gps")) {
                    val act = fragment.requireActivity()
                    AlertDialog.Builder(act).setTitle(act.getString(2131952721))
                        .setMessage(2131952112)
                        .setPositiveButton(act.getString(2131951663), PermissionDialogClickListener(act, 1))
                        .setNegativeButton(act.getString(2131951656), DismissDialogListener(1)).show()
                } else if (!PermissionChecker.hasPermission(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MapIconFactory.showAlertDialog(fragment.requireActivity(), fragment.getString(2131952721), fragment.getString(2131952084))
                    fragment.startLocation()
                } else {
                    fragment.startLocation()
                }
                return a2
            }

            15 -> {
                val view = o as View
                // The visible region is serialized with Gson and passed as a JSON string to the
                // search dialog, which is shown with an empty tag.
                val currentRegion = fragment.mapView.map.visibleRegion
                val title = fragment.getString(2131951987)
                val regionString = Gson().toJson(currentRegion)
                val dialog = SearchDialogFragment.newInstance(regionString, title)
                dialog.show(fragment.childFragmentManager, "")
                return a2
            }

            else -> {
                // Every kind above 15, and any negative kind, reaches this branch. o must still be
                // a View, or the cast throws.
                val view = o as View
                ViewUtils.setVisible(
                    fragment.binding.hintLayout.hintContainer as FrameLayout,
                    false,
                    false
                )
                return a2
            }
        }
    }
}
