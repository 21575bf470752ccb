/*
 * Acts as a single-argument callback for the eco action details sheet, and the constructor's mode
 * picks what each call does: toggle a like, open the send form, share a link, show the personal
 * card dialog, render a loaded action, or update the like button after a like result. Every branch
 * runs with the sheet as receiver and works through its view model and view binding. The shared
 * state is viewModel.ecoAction: only mode 4 assigns it, and the other modes read it, so they act
 * on a null or stale action until a load has been rendered.
 */
package app.telraro

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import ui.ecoform.SendFormDialogFragment
import app.ui3.DialogHelper2
import app.ui.DrawableTintUtils
import app.util.ImageLoader
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.SingleEcoAction
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.ui_view.ViewProvider

/** Click and observer handlers of the eco action details sheet, chosen by [mode]. */
class ActionClickListener(val fragment: EcoActionDetailsSheet, val mode: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        fragment.apply {
            // The label makes sure this listener's mode is used, not a member of the same name on
            // the sheet, which is the nearer receiver inside apply.
            when (this@ActionClickListener.mode) {
                // toggle the like of the current action
                0 -> {
                    // Nothing is sent when no action or id is loaded; the value sent is the
                    // opposite of the current checked state, so an unchecked button asks for a
                    // like.
                    viewModel.ecoAction?.id?.toInt()?.let {
                        viewModel.submitLike(it, !binding.likeButton.isChecked)
                    }
                }

                1 -> {
                    // Items are replaced before the dialog opens, so it sees this action's
                    // shortage list, and a null list leaves an empty list rather than the previous
                    // items.
                    viewModel.items = viewModel.ecoAction?.ecoInventoryShortage ?: ArrayList()
                    // Only the action id carries data here; coordinates, icon, title and street
                    // are passed as empty strings.
                    SendFormDialogFragment.newInstance(
                        id = ecoId,
                        coordinates = "",
                        icon = "",
                        title = "",
                        street = ""
                    ).show(
                        childFragmentManager,
                        SendFormDialogFragment::class.simpleName
                    )
                }

                // share a link to the action
                2 -> {
                    val action = viewModel.ecoAction
                    // With no loaded action the tap does nothing.
                    if (action != null) {
                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "text/plain"
                        share.putExtra(Intent.EXTRA_TEXT,
                            "https://portal.example/actions/${action.id}"
                        )
                        // The chooser lets the user pick the receiving app, titled with the delUrl
                        // string.
                        startActivity(Intent.createChooser(share, getString(R.string.delUrl)))
                    }
                }

                3 -> {
                    // The button label is given only when showButton is exactly true, otherwise
                    // null; whatever string the callback receives, it dismisses the whole sheet.
                    DialogHelper2.showInfoDialog(
                        this,
                        getString(R.string.user_beneficiary),
                        viewModel.ecoAction?.personalCard?.message,
                        if (viewModel.ecoAction?.personalCard?.showButton == true) getString(R.string.from_left_group) else null
                    ) { _: String? ->
                        dismiss()
                    }

                }

                // the action was loaded: show it on the map and fill the card
                4 -> {
                    // The cast throws ClassCastException if this mode is invoked with anything
                    // other than a SingleEcoAction.
                    val singleAction = param as SingleEcoAction
                    val list = singleAction.objects
                    // Only the first object and first action are used; an empty list yields
                    // null.
                    val ecoMap = list?.firstOrNull()
                    // With no objects the whole map and card block is skipped, and
                    // viewModel.ecoAction is not reassigned, so the steps from setupTabs on use
                    // whatever action was held before.
                    if (ecoMap != null) {
                        val customView = layoutInflater.inflate(R.layout.map_label, null)
                        val dashboardPanel = DialogHelper2.getDrawable(this, R.drawable.group1)
                        viewModel.ecoAction = singleAction.actions?.firstOrNull()
                        // One status colour tints both the status label background and the map
                        // label drawable; Color.parseColor throws IllegalArgumentException on a
                        // malformed colour string.
                        if (viewModel.ecoAction?.statusColor != null) {
                            DrawableTintUtils.setColor(
                                binding.status_text.background, Color.parseColor(
                                    viewModel.ecoAction?.statusColor
                                )
                            )
                            androidx.core.graphics.drawable.DrawableCompat.setTint(
                                dashboardPanel!!,
                                Color.parseColor(viewModel.ecoAction?.statusColor)
                            )
                            customView.findViewById<ImageView>(R.id.group).setImageDrawable(
                                dashboardPanel
                            )
                        } else {
                            // Without a status colour the label gets the rounded_button background
                            // and the map label keeps the untinted drawable.
                            binding.status_text.background = DialogHelper2.getDrawable(
                                this,
                                R.drawable.rounded_button
                            )
                            customView.findViewById<ImageView>(R.id.group).setImageDrawable(
                                dashboardPanel
                            )
                        }
                        // A point exists only when both lat and lon are present; otherwise no
                        // placemark is added and the icon style step is skipped.
                        val point = ecoMap.lat?.let { lat ->
                            ecoMap.lon?.let { lon -> Point(lat, lon) }
                        }
                        val placemark = if (point != null) {
                            binding.mapView.getMap().mapObjects.addPlacemark(
                                point,
                                ViewProvider(customView)
                            )
                        } else {
                            null
                        }
                        val iconStyle =
                            IconStyle(PointF(0f, 1.1f), null, null, null, true, null, null)
                        placemark?.setIconStyle(iconStyle)
                        // The camera target takes coordinates[1] as latitude and coordinates[0] as
                        // longitude, for example coordinates [37.6, 55.7] give Point(55.7, 37.6);
                        // with no geojson both fall back to 0.0 and the camera moves to (0, 0).
                        progressAmount =
                            ecoMap.geojson?.coordinates?.get(0)?.toDouble() ?: 0.0
                        totalAmount =
                            ecoMap.geojson?.coordinates?.get(1)?.toDouble() ?: 0.0
                        // The zoom comes from cornerRadius, with azimuth and tilt at 0, moved by a
                        // 0.5 second smooth animation.
                        binding.mapView.getMap()
                            .move(
                                CameraPosition(
                                    Point(totalAmount, progressAmount),
                                    cornerRadius,
                                    0f,
                                    0f
                                ),
                                Animation(
                                    Animation.Type.SMOOTH,
                                    0.5f
                                ),
                                null
                            )
                        binding.status_text.setText(viewModel.ecoAction?.statusName)
                        binding.dateText.setText(viewModel.ecoAction?.ecoDate)
                        binding.titleText.setText(viewModel.ecoAction?.ecoTitle)
                        binding.addressText.setText(viewModel.ecoAction?.ecoAddress)
                        binding.emailText.setText(viewModel.ecoAction?.contactEmail)
                        ImageLoader.loadImage(
                            binding.avatarImage,
                            viewModel.ecoAction?.avatarLink,
                            R.drawable.logo_discover
                        )
                        binding.likeButton.setText(viewModel.ecoAction?.countLikesText)
                        // The button is checked only when isLikedByUser is exactly true, so null
                        // reads as not liked.
                        binding.likeButton.setChecked(viewModel.ecoAction?.isLikedByUser == true)
                        // This visibility is overridden below, where the like button's final
                        // visibility is set from the tomorrow and future statuses.
                        ViewUtils.setVisible(
                            binding.likeButton,
                            viewModel.ecoAction?.statusName != getString(R.string.eco_in_future)
                                    && viewModel.ecoAction?.statusName != getString(R.string.eco_today),
                            false
                        )
                        // The personal card icon shows only when isShow is exactly true.
                        ViewUtils.setVisible(
                            binding.personalCardIcon,
                            viewModel.ecoAction?.personalCard?.isShow == true,
                            false
                        )
                    }
                    // Tabs and the visibility rules below run even when no object was found.
                    setupTabs()
                    binding.titleText.setVisibility(if (viewModel.ecoAction?.ecoTitle.isNullOrEmpty()) View.GONE else View.VISIBLE)
                    binding.dateText.setVisibility(if (viewModel.ecoAction?.ecoDate.isNullOrEmpty()) View.GONE else View.VISIBLE)
                    binding.addressText.setVisibility(if (viewModel.ecoAction?.ecoAddress.isNullOrEmpty()) View.GONE else View.VISIBLE)
                    // Email hides for blank text too, so a whitespace-only address is hidden,
                    // while the other fields hide only when null or empty.
                    binding.emailText.setVisibility(if (viewModel.ecoAction?.contactEmail.isNullOrBlank()) View.GONE else View.VISIBLE)
                    binding.participateLayout.setVisibility(if (viewModel.ecoAction?.canParticipate == true) View.VISIBLE else View.GONE)
                    // The comparison is case-sensitive, and a null status matches neither string,
                    // so the button is shown only for an exact tomorrow or future status.
                    binding.likeButton.setVisibility(
                        if (viewModel.ecoAction?.statusName.equals(
                                getString(
                                    R.string.eco_tomorrow
                                ), false
                            )
                            || viewModel.ecoAction?.statusName.equals(
                                getString(
                                    R.string.eco_future
                                ), false
                            ))
                            View.VISIBLE else View.GONE
                    )
                }

                // the like request finished: update the counter and flip the state
                else -> {
                    // Only the type is checked; the pair's contents are not used, and anything
                    // else throws ClassCastException.
                    param as Pair<*, *>

                    // adjustLikes gets the checked state from before the flip: a checked button
                    // passes true and then becomes unchecked.
                    binding.likeButton.text =
                        viewModel.ecoAction?.adjustLikes(binding.likeButton.isChecked)
                    val isChecked = !binding.likeButton.isChecked
                    binding.likeButton.isChecked = isChecked
                }
            }
        }
    }
}
