/*
 * Drives the order-item sheet through one callable whose kind, fixed at construction, selects what
 * invoke does with its argument. Kind 0 binds a ShopOrderItem into the map preview, the attribute
 * list and the text fields. Kind 1 shows a dialog for a DataState, kind 2 toggles the progress
 * loader, kind 3 dismisses the sheet and kind 4 opens SettingsPreferences for the current order's
 * gift. Any other kind mirrors a view's pressed state onto the share button and shows a snackbar,
 * and every branch works through the fragment's binding, so it needs the fragment's view to exist.
 */
package app.adapter.panel

import android.graphics.PointF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lambda.ActionDispatcher
import app.rx.tasks.CallbackDispatcher
import app.shop2.SettingsPreferences
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.SpacingItemDecoration3
import app.ui.MapIconFactory
import app.ui.views.ViewUtils
import com.google.android.material.snackbar.Snackbar
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ShopItem
import com.weltevik.managetogether.core.models.ShopOrderItem
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.ui_view.ViewProvider

/**
 * Every branch casts the argument to the type its kind expects, so passing a value of another type
 * throws ClassCastException.
 */
class OrderActionHandler(
        private val fragment: OrderItemSheet,
        private val kind: Int
    ) : Function1<Any, Unit> {
        override fun invoke(o: Any) {
            when (kind) {
                0 -> {
                    val orderItem = (o as ShopOrderItem)
                    // A null geo_point and null coordinates both give an empty list, which skips
                    // the whole map block.
                    val point = when(orderItem.geo_point) {
                        null -> listOf()
                        else -> orderItem.geo_point?.coordinates.orEmpty()
                    }
                    // Gestures are turned off first so the map stays a fixed preview of the
                    // order's point.
                    if (point.isNotEmpty()) {
                        fragment.mapView.map.setRotateGesturesEnabled(false)
                        fragment.mapView.map.setZoomGesturesEnabled(false)
                        fragment.mapView.map.setScrollGesturesEnabled(false)

                        // The last stored coordinate is passed first
                        val targetLocation = Point(point.last(), point.first())
                        val view = View(fragment.requireContext()).apply {
                            background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.placemark_my)
                        }
                        val viewProvider = ViewProvider(view)
                        val iconStyle = IconStyle(PointF(0.0f, 1.1f), null, null, null, true,null , null)

                        fragment.mapView.map.mapObjects.addPlacemark(targetLocation, viewProvider).setIconStyle(iconStyle)
                        // Zoom 16 with zero azimuth and tilt, and a linear animation lasting 0, so
                        // the camera jumps straight to the placemark.
                        fragment.mapView.map.move(
                            CameraPosition(targetLocation, 16.0f, 0.0f, 0.0f),
                            Animation(Animation.Type.LINEAR, 0.0f),
                            null
                        )
                    }
                    // With attributes present a fresh adapter is attached with a vertical layout
                    // and spacing, the list is shown and then filled; otherwise the list is
                    // hidden.
                    if (!orderItem.product_attrs.isNullOrEmpty()) {
                        fragment.adapter = ProductAttrsAdapter()
                        fragment.binding.attrsContainer.layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
                        fragment.binding.attrsContainer.addItemDecoration(
                            SpacingItemDecoration3(fragment.binding.attrsContainer.resources.getDimension(R.dimen.list_item_space).toInt()))
                        fragment.binding.attrsContainer.setHasFixedSize(true)
                        fragment.binding.attrsContainer.adapter = fragment.adapter

                        ViewUtils.setVisible(fragment.binding.attrsContainer, true, false)

                        val target = fragment.adapter
                        if (target != null) {
                            val newValue = orderItem.product_attrs
                            // The adapter's list is replaced in place, so notifyDataSetChanged is
                            // what makes the new rows appear.
                            target.apply {
                                items.run {
                                    clear()
                                    addAll(newValue.orEmpty())
                                }
                                notifyDataSetChanged()
                            }
                        }
                    } else {
                        ViewUtils.setVisible(fragment.binding.attrsContainer, false, false)
                    }
                    // The description holds several parts separated by "<br>"
                    val pointDescr = orderItem.point_descr
                    // pos is null when point_descr is null; every lookup below then yields null,
                    // which orEmpty turns into an empty string.
                    val pos = pointDescr?.split("<br>")
                    val pointName = orderItem.point_name
                    val manager = pos?.getOrNull(0)

                    val name = fragment.getString(R.string.name, pointName, manager.orEmpty())
                    val text = pos?.getOrNull(1)
                    // Only newline characters are removed from part 1, and the result feeds only
                    // address2.
                    val replaced = text.orEmpty().replace("\n", "", false)

                    val address = orderItem.point_address
                    // Formatted but not displayed; the raw address is shown below
                    val address2 = fragment.getString(R.string.address, address, replaced)
                    // The schedule starts at part 3 and part 2 is never read. Example:
                    // A<br>B<br>C<br>D \n<br>E<br>F gives manager A, text B and schedule1 "D \n",
                    // which is trimmed to D; parts 4 and 5 are then appended with no separator, so
                    // schedule2 is DEF.
                    val schedule1 = pos?.getOrNull(3)

                    val replaced2 = schedule1.orEmpty().replace(" \n", "", false)

                    // With fewer than five parts the loop does nothing, and with no description
                    // element is 0, so schedule2 stays the trimmed part 3 or empty.
                    val element = pos?.size ?: 0
                    var schedule2 = replaced2
                    for (i in 4 until element) {
                        schedule2 += pos?.getOrNull(i).orEmpty()
                    }
                    // gift_image is appended to a fixed prefix, so it is used as a path; Glide
                    // loads it asynchronously into the image view.
                    Glide.with(fragment.requireContext())
                        .load("https://portal.example" + orderItem.gift_image).into(fragment.binding.image)

                    fragment.binding.attrsTitle.visibility = if (orderItem.product_attrs.isNullOrEmpty()) View.GONE else View.VISIBLE

                    // Null attr_val entries are dropped and the rest joined with the default
                    // comma-and-space separator, so Red, null, XL gives "Red, XL".
                    fragment.binding.attrsTitle.text =
                        orderItem.product_attrs.orEmpty().mapNotNull { it.attr_val }.joinToString()

                    fragment.binding.titleText.text = name
                    fragment.binding.addressText.text = address
                    fragment.binding.scheduleText.text = schedule2
                    // detailText gets the unsplit description, including any <br> separators.
                    fragment.binding.detailText.text = orderItem.point_descr
                    fragment.binding.title.text = orderItem.gift_name
                    fragment.binding.categoryTitle.text = orderItem.category_name
                    fragment.binding.orderId.text = orderItem.order_id.toString()
                    fragment.binding.cnt.text = orderItem.product_cnt.toString()
                    fragment.binding.pinCode.text = orderItem.pin_code

                    // Only status ids 2 and 3 set the status line; any other id leaves the text
                    // the view already had.
                    when (orderItem.status_id) {
                        2 -> {
                            fragment.binding.status.text = orderItem.status_name + " c " + orderItem.date_delivery
                        }
                        3 -> {
                            fragment.binding.status.text = orderItem.status_name
                        }
                    }
                }
                1 -> {
                    when(val dataState = o as PanelBase) {
                        is DataState -> {
                            val messageData = dataState.messageData
                            val status = dataState.status
                            // Only a DataState reaches here. Missing title or text fall back to
                            // the success and cancel strings; on a dialog result the callback
                            // finds the dialog by its "AppDialogFragment" tag and passes it, with
                            // the state's status, to CallbackDispatcher.
                            MapIconFactory.showAppDialog(
                                fragment.requireActivity(), fragment.childFragmentManager,
                                title = messageData?.title ?: fragment.getString(R.string.success),
                                message = messageData?.text ?: fragment.getString(R.string.cancel)
                            ) { _: String -> CallbackDispatcher(14, status, fragment).invoke(fragment.childFragmentManager.findFragmentByTag("AppDialogFragment")) }
                        }
                        else -> {}
                    }
                }
                2 -> {
                    // AlternateConfigMode is matched by equality and DefaultConfigMode by type;
                    // the first shows the loader, the second hides it and any other state changes
                    // nothing.
                    when(o as LoadState) {
                        AlternateConfigMode -> {
                            ViewUtils.setVisible(fragment.binding.progressLoader, true, false)
                        }
                        is DefaultConfigMode -> {
                            ViewUtils.setVisible(fragment.binding.progressLoader, false, false)
                        }
                        else -> {}
                    }
                }
                3 -> {
                    (o as View)
                    // The View is only cast and not used otherwise; the click simply closes the
                    // sheet.
                    fragment.dismiss()
                }
                4 -> {
                    (o as View)
                    val viewModel = fragment.viewModel
                    // Each field is read from the current orderItemData value; when that is not a
                    // ShopOrderItem, the item gets id 0, empty strings and a null price, and the
                    // sheet is shown with an empty tag.
                    val orderItemData = viewModel.orderItemData
                    val item = ShopItem(
                        id = (orderItemData.value as? ShopOrderItem)?.gift_id ?: 0,
                        subtitle = (orderItemData.value as? ShopOrderItem)?.category_name ?: "",
                        imagePath = (orderItemData.value as? ShopOrderItem)?.gift_image ?: "",
                        title = (orderItemData.value as? ShopOrderItem)?.gift_name ?: "",
                        price = (orderItemData.value as? ShopOrderItem)?.cost,
                    )
                    // The item sheet reads its item from "arg_shop_item".
                    SettingsPreferences().apply { arguments = android.os.Bundle().apply { putParcelable("arg_shop_item", item) } }.show(
                        fragment.childFragmentManager, ""
                    )
                }
                else -> {
                    (o as View).apply {
                        // The share button takes the clicked view's pressed state; the snackbar
                        // appears only while the fragment has an activity.
                        fragment.binding.shareBtn.isPressed = isPressed
                        fragment.activity?.let {
                            // The shrunk build passed ActionDispatcher(fragment, 10) to its snackbar helper
                            // as well; the cancel button runs it.
                            Snackbar.make(fragment.binding.root, fragment.getString(R.string.copied_to_clipboard), Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
