/*
 * Routes user actions on the digital account screen to navigation, network calls and dialogs,
 * choosing the branch by the actionId fixed at construction. Each instance stands for one action
 * and is passed wherever a one-argument callback is expected. The argument's expected type depends
 * on the branch, and the wrong type fails with a ClassCastException. Branches that call
 * requireActivity or getString need the fragment to be attached.
 */
package app.models

import androidx.appcompat.app.AppCompatDialogFragment
import com.weltevik.managetogether.core.models.AdapterType
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import app.dialog2.AppDialogFragment
import dialogs.PermissionHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.calendar2.ScreenFactory as NavigationScreen
import app.permissions.PermissionChecker
import app.belvatix.BelvaTixCallbacks
import app.repository.AppRepository
import app.screens.DigitalSystemScreen
import app.screens.EposOrMessageScreen as EposSystemScreen
import app.screens.LogInNavigation as ToggleScreen

// Набор действий экрана, выбираемых по actionId
class ServicesClickAction(@JvmField val fragment: DigitalAccountFragment, @JvmField val actionId: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (actionId) {
            0 -> {
                fragment.viewModel3.router.navigateTo(NavigationScreen(0))
            }
            1 -> {
                // In action 1 the argument must be a DigitalExternalSystems: the service item the
                // user tapped.
                val systems = arg as DigitalExternalSystems
                if (systems.isNew) {
                    // Новую систему сначала отмечаем на сервере, затем открываем как обычно
                    val viewModel = fragment.viewModel3
                    val repository = viewModel.networkRepository
                    // The request runs on an io thread and its result is handled on the main
                    // thread. The subscription is added to the view model's disposables, which
                    // then hold it.
                    val disposable = repository.apiService
                        .setReadSystems(
                            AppRepository.deviceName(),
                            repository.prefRepository.token,
                            hashMapOf("system_id" to systems.system_id)
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { CardResponseHandler(viewModel, 5).invoke(it) }
                        .doFinally(FlagRunner(viewModel, 1))
                        .subscribe(
                            { BelvaTixCallbacks(27).invoke(it) },
                            { BelvaTixCallbacks(28).invoke(it) }
                        )
                    viewModel.disposables.add(disposable)
                }
                // Navigation does not wait for the read-marking request and runs right away. A
                // systemLatName not listed here does nothing. For example, "esop" opens
                // DigitalSystemScreen with 2, while "sport_everyone" only asks the view model to
                // open its data category.
                when (systems.systemLatName) {
                    "health_service" -> fragment.viewModel3.router.navigateTo(DigitalSystemScreen(systems, 1))
                    "events" -> fragment.viewModel3.linkExternalSystem(systems, 2)
                    "eco_actions" -> fragment.viewModel3.router.navigateTo(DigitalSystemScreen(systems, 0))
                    "epos" -> fragment.viewModel3.router.navigateTo(EposSystemScreen(null, systems, 1))
                    "esop" -> fragment.viewModel3.router.navigateTo(DigitalSystemScreen(systems, 2))
                    "sport_everyone" -> fragment.viewModel3.requestOpenDataCategory()
                    "events_sport" -> fragment.viewModel3.linkExternalSystem(systems, 1)
                    "evacuation" -> fragment.viewModel3.router.navigateTo(DigitalSystemScreen(systems, 3))
                }
            }
            // Used as a dialog button callback: the argument is the dialog itself, which is
            // dismissed before the card is fetched again.
            2 -> {
                (arg as AppCompatDialogFragment).dismiss()
                fragment.viewModel3.fetchCardDetails()
            }
            // Uses the same dialog contract as action 2, but opens ToggleScreen(true) instead of
            // fetching again.
            3 -> {
                (arg as AppCompatDialogFragment).dismiss()
                fragment.viewModel3.router.navigateTo(ToggleScreen(true))
            }
            4 -> {
                // If the camera permission is already granted, the screen opens at once. Otherwise
                // the permission dialog gets a ServicesLoadAction with id 0, which calls the
                // fragment's requestCameraPermission.
                if (PermissionChecker.hasPermission(fragment.requireActivity(), "android.permission.CAMERA")) {
                    fragment.viewModel3.router.navigateTo(NavigationScreen(23))
                } else {
                    PermissionHelper.showPermissionDialog(fragment, ServicesLoadAction(fragment, 0))
                }
            }
            5 -> {
                PermissionHelper.openAppSettings(fragment)
            }
            else -> {
                // Any id other than 0 to 5 builds a dialog that lists fragment.items under a
                // single transparent-blue button.
                val title = fragment.getString(2131951724)
                val buttonText = fragment.getString(2131952777)
                val button = DialogButton(buttonText, DialogButtonColor.TRANSPARENT_BLUE)
                val items = fragment.items
                // When fragment.items is null, the dialog gets no adapter and shows only its title
                // and button. The cast assumes the items are DigitalExternalSystems.
                val adapterType = if (items != null) AdapterType.AvailableServiceType(items as List<DigitalExternalSystems>) else null
                val spec = AppDialogSpec(title = title, adapter = adapterType, buttonLeft = button)
                val dialog = AppDialogFragment.createDialog(null, spec)
                dialog.onCreateCallback = { created -> created?.let { BelvaTixCallbacks(22).invoke(it) } }
                dialog.show(fragment.childFragmentManager, "AppDialogFragment")
            }
        }
    }
}
