/*
 * Dispatches the messages map fragment's callbacks by kind, and each branch casts the incoming
 * value to its own type. Kinds 0 and 3 take loaded data: filter tabs that refill the tab bar and
 * pager, and map comments that are stored and drawn as markers. The other kinds react to clicks or
 * results by opening dialogs, navigating to a cluster screen, moving the camera or opening the
 * drawer. All of them read and write state held on the owner fragment and its view model.
 */
package app.koin.modules

import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.details.DetailsTag
import app.lambda.ActionDispatcher
import app.map.SearchDialogFragment
import app.permissions.PermissionChecker
import app.screens.ClusterMessagesScreen
import app.ui.DismissDialogListener
import app.ui.ItemRegistry
import app.ui.MapConstants
import app.ui.MapIconFactory
import app.ui.MapUtils
import app.ui.PermissionDialogClickListener
import app.ui3.DialogHelper2
import app.ui.views.ViewUtils
import com.google.gson.Gson
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.MapComment
import com.weltevik.managetogether.core.models.MapObjectScreen
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.PersonalCardUser
import com.weltevik.managetogether.core.models.YandexMapObject
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.VisibleRegion

/** Data and click handlers of the messages map screen, selected by [kind]. */
class MapScreenActions(
    private val owner: MessagesMapFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val filters: List<FilterItem> = value as List<FilterItem>

                val oldTabs = owner.tabs
                // Compared before the list is replaced, because oldTabs is the owner's own list
                // and is refilled in place below.
                val sizeChanged = oldTabs.size != filters.size

                oldTabs.clear()
                oldTabs.addAll(filters)
                owner.tabAdapter.notifyDataSetChanged()

                ViewUtils.setVisible(owner.binding.backListText, true, false)

                // When the tab count differs, the adapter is set on the pager again so its pages
                // are rebuilt; with the same count, a change notification is enough.
                if (sizeChanged) {
                    owner.binding.hsvFilterBar.setAdapter(owner.pagerAdapter)
                } else {
                    owner.pagerAdapter?.notifyDataSetChanged()
                }

                // Select the previously chosen chain_status tab, if any
                if (owner.initialized) {
                    // Stays -1 when no tab value equals the stored chain_status, and is then
                    // passed on as it is.
                    var selectedIndex: Int = -1

                    for ((index, item) in oldTabs.withIndex()) {
                        if (item.value == owner.viewModel.selectedFilters.hashMapValuesFilter["chain_status"]) {
                            selectedIndex = index
                            break
                        }
                    }

                    owner.tabAdapter.setSelectedIndex(selectedIndex)
                    owner.binding.hsvFilterBar.currentItem = selectedIndex
                    // Cleared so that the selection above runs only on the first tab update after
                    // initialization or after new filters arrive through FilterResultListener.
                    owner.initialized = false
                }
            }
            1 -> {
                // The dialog shows the payload's message and offers the help action only when
                // showButton is true; a null payload gives a null message and no action.
                val query: PersonalCardUser? = value as PersonalCardUser?

                DialogHelper2.showMessageDialog(
                    context = owner,
                    title = owner.getString(R.string.wrong_search_result),
                    message = query?.message,
                    action = if (query?.showButton == true) owner.getString(R.string.get_help) else null,
                    listener = ActionDispatcher(owner, 7),
                )
            }
            2 -> {
                val view: View = value as View

                owner.viewModel.showFilters(owner, owner.viewModel.selectedStatus)
            }
            3 -> {
                val messages: List<MapComment> = value as List<MapComment>

                owner.comments.clear()
                owner.comments.addAll(messages)

                // A pending centerPlace is used once. The camera moves to it at zoom 13 over half
                // a second, and it is then cleared so later comment updates leave the camera
                // alone.
                val place = owner.viewModel.centerPlace
                if (place != null) {
                    owner.mapView.map.move(
                        CameraPosition(Point(place.lat, place.lon), 13f, 0f, 0f),
                        Animation(Animation.Type.SMOOTH, 0.5f),
                        null,
                    )
                    owner.viewModel.centerPlace = null
                }

                val mapObjects = owner.mapObjects
                // Markers are drawn only when the owner holds a map object collection, and the
                // collection is cleared first so each update replaces all markers instead of
                // adding to them.
                if (mapObjects != null) {
                    mapObjects.clear()

                    for (comment in messages) {
                        // A comment with an empty latitude or longitude string gets no marker.
                        if (comment.commentLat.length <= 0 || comment.commentLng.length <= 0) continue

                        // Loads the marker registry class before the marker is added
                        ItemRegistry.ITEMS
                        // Missing object or category ids are passed as -1.
                        MapUtils.addMapObject(
                            owner.requireContext(),
                            YandexMapObject(
                                comment.arrCommentNumbers,
                                comment.coordsType,
                                view = null,
                                placeId = comment.objId ?: -1,
                                categoryId = comment.catId ?: -1,
                                lon = comment.commentLng,
                                lat = comment.commentLat,
                                count = comment.commentsCnt,
                                color = comment.statusColor,
                                objScreen = MapObjectScreen.MESSAGE_MAP,
                            ),
                            mapObjects,
                            -1,
                        )
                    }
                }
            }
            4 -> {
                val messageWithCluster: MessageWrapper = value as MessageWrapper

                val viewModel = owner.viewModel
                // hasMore is set before navigating; FilterSelectionHandler kind 0 clears it again.
                viewModel.hasMore = true
                viewModel.router.navigate(ClusterMessagesScreen(messagesWithCluster = messageWithCluster))
            }
            5 -> {
                val view: View = value as View

                // With loadState 2 a search dialog opens with this screen's name as its argument;
                // otherwise the current visible map region is serialized to JSON with Gson and
                // handed to the location filter details.
                if (owner.viewModel.loadState == 2) {
                    val dialog = SearchDialogFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("arg_screen", "screen_messages_map")
                    dialog.arguments = bundle
                    dialog.show(owner.childFragmentManager, "")
                } else {
                    val visibleRegion: VisibleRegion = owner.mapView.map.visibleRegion
                    val title = owner.getString(R.string.filter_locations)

                    DetailsTag.newInstance(
                        Gson().toJson(visibleRegion),
                        title,
                    ).show(owner.childFragmentManager, "")
                }
            }
            6 -> {
                val view: View = value as View

                if (owner.warningState == 2) {
                    // The stored target is set first, so the owner's targetLatitude and
                    // targetLongitude match where the camera is sent.
                    owner.targetLatitude = MapConstants.CENTER_POINT.latitude
                    owner.targetLongitude = MapConstants.CENTER_POINT.longitude

                    owner.mapView.map.move(
                        CameraPosition(
                            Point(owner.targetLatitude, owner.targetLongitude),
                            13f,
                            0f,
                            0f,
                        ),
                        Animation(Animation.Type.SMOOTH, 0.5f),
                        null,
                    )

                    owner.updateWarning(-1, false)
                }
            }
            7 -> {
                val view: View = value as View

                val viewModel = owner.viewModel
                // The dispatcher call is wrapped in a lambda so that runIfAuthorized decides
                // whether it runs.
                viewModel.runIfAuthorized { ActionDispatcher(viewModel, 8)() }
            }
            8 -> {
                val view: View = value as View

                val locationManager = owner.requireContext().getSystemService("location") as LocationManager

                // With GPS disabled, only the settings prompt is shown and the camera is not
                // moved.
                if (!locationManager.isProviderEnabled("gps")) {
                    val activity: FragmentActivity = owner.requireActivity()
                    AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.allow_location))
                        .setMessage(R.string.enable_op_service_and_allow_self_p)
                        .setPositiveButton(
                            activity.getString(R.string.location_settings),
                            PermissionDialogClickListener(activity, 1),
                        )
                        .setNegativeButton(activity.getString(R.string.action_cancel), DismissDialogListener(1))
                        .show()
                } else {
                    // A missing fine location permission shows an explanatory dialog, but
                    // moveToUserLocation is still called right after it.
                    if (!PermissionChecker.hasPermission(
                            owner.requireActivity(),
                            "android.permission.ACCESS_FINE_LOCATION",
                        )
                    ) {
                        MapIconFactory.showAlertDialog(
                            owner.requireActivity(),
                            owner.getString(R.string.allow_location),
                            owner.getString(R.string.message_allow_geolocation_fragment),
                        )
                    }

                    owner.moveToUserLocation()
                }
            }
            else -> {
                // Every kind not listed above opens the navigation drawer; the owner's activity
                // must be an IntroContainerActivity or the cast throws.
                val view: View = value as View

                (owner.activity as IntroContainerActivity).setDrawerOpen(true)
            }
        }
    }
}
