/*
 * Keeps the digital account fragment's views in step with values the fragment observes, choosing
 * the handling by the observerId it was built with. Ids 0 and 1 toggle the progress bar, empty
 * layout, card layout and card actions according to the load state and the account state. Id 2
 * shows a dialog for each handled ServiceCardState case. Any other id fills the services lists and
 * then acts on the fragment's deepLink. The deep link step reads viewModel3.state, so it acts only
 * once a card is held there. Each value is cast to the type its id expects.
 */
package app.models

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.dialog.EventDetailDialog
import callbacks.CardDialogCallbacks
import com.weltevik.managetogether.core.models.AvailableServiceEnum
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.ScreensApp
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui3.DialogHelper2
import app.ui.LoadState
import app.ui.SpacingItemDecoration as SpacingDecoration
import app.telraro.EcoActionDetailsSheet
import app.bootstrap.AppHelper
import app.calendar2.ScreenFactory as NavigationScreen
import app.belvatix.BelvaTixCallbacks
import app.screens.DigitalSystemScreen
import services.ServicesAdapter
import app.ui.views.ViewUtils

class ServicesObserver(@JvmField val fragment: DigitalAccountFragment, @JvmField val observerId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerId) {
            // Only two load states change the views. AlternateConfigMode hides everything except
            // the progress bar. DefaultConfigMode.SECOND hides only the progress bar and leaves
            // the rest as the account state set it. Any other state changes nothing.
            0 -> {
                val state = value as LoadState
                if (state == AlternateConfigMode) {
                    ViewUtils.setVisible(fragment.binding3.emptyLayout, false, false)
                    ViewUtils.setVisible(fragment.binding3.cardLayout, false, false)
                    ViewUtils.setVisible(fragment.binding3.progressBar, true, false)
                    ViewUtils.setVisible(fragment.binding3.cardActions, false, false)
                } else if (state == DefaultConfigMode.SECOND) {
                    ViewUtils.setVisible(fragment.binding3.progressBar, false, false)
                }
            }
            1 -> {
                val state = value as DigitalAccountState
                // DataState shows the card with its number hidden through toggleCardNumber(false).
                // NoValue shows the empty layout and only clears the cardNumberShown flag. Any
                // other DigitalAccountState leaves the views as they are.
                if (state is DataState) {
                    fragment.toggleCardNumber(false)
                    ViewUtils.setVisible(fragment.binding3.progressBar, false, false)
                    ViewUtils.setVisible(fragment.binding3.emptyLayout, false, false)
                    ViewUtils.setVisible(fragment.binding3.cardLayout, true, false)
                    ViewUtils.setVisible(fragment.binding3.cardActions, true, false)
                } else if (state is NoValue) {
                    fragment.cardNumberShown = false
                    ViewUtils.setVisible(fragment.binding3.progressBar, false, false)
                    ViewUtils.setVisible(fragment.binding3.cardLayout, false, false)
                    ViewUtils.setVisible(fragment.binding3.emptyLayout, true, false)
                    ViewUtils.setVisible(fragment.binding3.cardActions, false, false)
                }
            }
            2 -> {
                // A ServiceCardState subclass that is not matched here shows no dialog.
                when (val state = value as ServiceCardState) {
                    is CardSuccess -> {
                        val card = state.card
                        val title = fragment.getString(2131951837)
                        val message = fragment.getString(2131951836)
                        DialogHelper2.showAlertDialog(
                            fragment.requireActivity(),
                            fragment.childFragmentManager,
                            title = title,
                            message = message,
                            onPositiveClick = CardDialogCallbacks(29, fragment, card)
                        )
                    }
                    is MessageState -> {
                        val messageData = state.messageData
                        // The title and the text each fall back to a string resource on their own,
                        // so a message that has only a title still gets the default text.
                        val title = messageData?.title ?: fragment.getString(2131951833)
                        val text = messageData?.text ?: fragment.getString(2131951832)
                        val buttonText = fragment.getString(2131952186)
                        // The two ServicesClickAction callbacks dismiss the dialog and then either
                        // fetch the card again (id 2) or open ToggleScreen (id 3). Which button
                        // gets which callback is decided inside showDialogWithButtons.
                        DialogHelper2.showDialogWithButtons(
                            fragment.requireActivity(),
                            fragment.childFragmentManager,
                            title,
                            text,
                            buttonText,
                            ServicesClickAction(fragment, 2),
                            ServicesClickAction(fragment, 3)
                        )
                    }
                    is ErrorElse -> {
                        val title = fragment.getString(2131951835)
                        val message = fragment.getString(2131951834)
                        DialogHelper2.showAlertDialog(
                            fragment.requireActivity(),
                            fragment.childFragmentManager,
                            title = title,
                            message = message,
                            onPositiveClick = BelvaTixCallbacks(24)
                        )
                    }
                }
            }
            else -> {
                val list = value as List<*>
                // On an empty list the title is hidden (8 is View.GONE) and so is the list.
                // However, fragment.items and both adapters keep whatever they held before.
                if (list.isEmpty()) {
                    fragment.binding3.servicesTitle.visibility = 8
                    ViewUtils.setVisible(fragment.binding3.servicesList, false, false)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val items = list as ArrayList<DigitalExternalSystems>
                    fragment.items = items
                    fragment.binding3.servicesTitle.visibility = 0
                    // Only systems with isShow set reach the adapters. For example, three items
                    // where one has isShow false give two rows, while fragment.items still holds
                    // all three.
                    val shownSystems = ArrayList<DigitalExternalSystems>()
                    for (system in items) {
                        if (system.isShow) {
                            shownSystems.add(system)
                        }
                    }
                    fragment.adapter.value.setItems(shownSystems)
                    ViewUtils.setVisible(fragment.binding3.servicesList, true, false)
                    val context = fragment.requireContext()
                    // A new adapter is built and attached on every non-empty emission, in addition
                    // to fragment.adapter, which receives the same filtered list.
                    val servicesAdapter = ServicesAdapter(
                        context,
                        true,
                        AvailableServiceEnum.AVAILABLE_SERVICE_WITH_BUTTON,
                        BelvaTixCallbacks(23)
                    )
                    val recyclerView = fragment.binding3.servicesList
                    recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                    recyclerView.adapter = servicesAdapter
                    // Old decorations are removed first so that repeated emissions do not stack
                    // spacing between rows.
                    while (recyclerView.itemDecorationCount > 0) {
                        recyclerView.removeItemDecorationAt(0)
                    }
                    val spacing = recyclerView.resources.getDimension(2131165301).toInt()
                    recyclerView.addItemDecoration(SpacingDecoration(spacing))
                    servicesAdapter.setItems(shownSystems)
                    // A row tap on this adapter runs ServicesLoadAction id 1, the request that
                    // creates a digital card.
                    servicesAdapter.onItemClick = ServicesLoadAction(fragment, 1)
                }

                // Глубокую ссылку обрабатываем только после загрузки карты
                val dataState = fragment.viewModel3.state.value as? DataState
                // This step runs after every list emission, empty ones included. Any state other
                // than DataState, or a null card, skips it.
                if (dataState?.card != null) {
                    // With an id, the link opens a detail dialog for that item. Without one, it
                    // filters the services by category or navigates.
                    if (fragment.deepLink?.id != null) {
                        when (fragment.deepLink?.screensApp) {
                            ScreensApp.EXTERNAL_SYSTEM_EVENTS_SPORT, ScreensApp.EXTERNAL_SYSTEM_EVENTS -> {
                                val id = (fragment.deepLink?.id).toString()
                                val childFragmentManager = fragment.childFragmentManager
                                EventDetailDialog.newInstance(id).show(childFragmentManager, "AppDialogFragment")
                            }
                            ScreensApp.EXTERNAL_SYSTEM_ECO_ACTIONS -> {
                                val id = (fragment.deepLink?.id).toString()
                                val childFragmentManager = fragment.childFragmentManager
                                AppHelper.createEcoFragment(id).show(childFragmentManager, "EventDetailFragment")
                            }
                            else -> {}
                        }
                    } else {
                        when (fragment.deepLink?.screensApp) {
                            ScreensApp.EXTERNAL_SYSTEM_EVENTS_SPORT -> fragment.viewModel3.filterCategories("events_sport")
                            ScreensApp.EXTERNAL_SYSTEM_EVENTS -> fragment.viewModel3.filterCategories("events")
                            ScreensApp.EXTERNAL_SYSTEM_ECO_ACTIONS -> fragment.viewModel3.filterCategories("eco_actions")
                            // DIGITAL_ACCOUNT navigates only when the auth repository reports the
                            // digital account as authorized; otherwise nothing happens.
                            ScreensApp.DIGITAL_ACCOUNT -> {
                                val viewModel = fragment.viewModel3
                                if (viewModel.authRepository.isDigitalAccAuthorized()) {
                                    viewModel.router.navigateTo(NavigationScreen(0))
                                }
                            }
                            // HEALTH is the only case here that navigates without a system,
                            // passing null to DigitalSystemScreen.
                            ScreensApp.HEALTH -> fragment.viewModel3.router.navigateTo(DigitalSystemScreen(null, 1))
                            ScreensApp.EXTERNAL_SYSTEM_ESOP -> fragment.viewModel3.filterCategories("esop")
                            ScreensApp.EXTERNAL_SYSTEM_EPOS -> fragment.viewModel3.filterCategories("epos")
                            ScreensApp.EXTERNAL_SYSTEM_VEHICLE_EVACUATION -> fragment.viewModel3.filterCategories("evacuation")
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
