/*
 * Carries out one of many actions on the intro container activity, chosen by the id fixed at
 * construction. The actions are back handling, drawer menu items, storing map keys, filling the
 * profile header in the drawer, and opening a requested screen. Most menu ids only record a target
 * in currentScreen and close the drawer. IntroDrawerListener posts that value through
 * viewModel.eventTrigger4 when the drawer closes. Id 21 takes a ScreensApp, routes it to the view
 * model and resets currentScreen to NOTHING. The argument's expected type depends on the id, and
 * an argument of the wrong type throws ClassCastException.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import app.dialog2.AppDialogFragment
import com.bumptech.glide.Glide
import com.weltevik.managetogether.core.common.App
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.ProfileInfo
import com.weltevik.managetogether.core.models.ScreensApp
import com.weltevik.managetogether.core.models.SystemData
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import com.yandex.mapkit.MapKitFactory
import app.vote.ui.ComponentSupplier
import app.dialog.DispatchRunnable
import app.dialog.TechSupportFragment
import app.image.ImageLoader
import timber.log.Timber
import app.ui.views.ViewUtils

/**
 * The activity and id never change, so each instance always performs the same branch. Any id not
 * listed, including negative ones, falls to the final else branch.
 */
class IntroClickHandler(val activity: IntroContainerActivity, val id: Int) : (Any?) -> Unit {

    /**
     * Ids 11, 17, 18, 19, 20 and 21 cast o to SystemData, Pair, ProfileInfo, ByteArray, a list of
     * DigitalExternalSystems and ScreensApp respectively. Every other id ignores o.
     */
    override fun invoke(o: Any?) {
        val r = activity
        when (id) {
            0 -> {
                // Back press: close the drawer first, then go back, and leave the app from the main screen
                if (r.binding.drawerLayout.isDrawerOpen(8388613)) {
                    r.setDrawerOpen(false)
                } else if (r.visibleFragment !is HomeFragment) {
                    r.appSettingsLazy.value.exit()
                } else {
                    r.finish()
                }
            }
            1 -> {
                // The menu branches only record where to go. Navigation waits until the drawer has
                // finished closing and its listener posts currentScreen.
                r.currentScreen = ScreensApp.VOTES
                r.setDrawerOpen(false)
            }
            2 -> {
                r.currentScreen = ScreensApp.SHOP
                r.setDrawerOpen(false)
            }
            3 -> {
                r.currentScreen = ScreensApp.NEWS
                r.setDrawerOpen(false)
            }
            4 -> {
                r.currentScreen = ScreensApp.INFO
                r.setDrawerOpen(false)
            }
            5 -> {
                r.setDrawerOpen(false)
                // The drawer is closed first, then the URL goes to whatever activity handles a
                // VIEW intent. currentScreen is left unchanged, so the close posts its previous
                // value.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse("https://vk.com/example-community")
                r.startActivity(intent)
            }
            6 -> {
                r.setDrawerOpen(false)
                val fragment = TechSupportFragment()
                // The dialog gets an empty Bundle as arguments and is added under the tag
                // TechSupportDialog.
                fragment.arguments = Bundle()
                fragment.show(r.supportFragmentManager, "TechSupportDialog")
            }
            7 -> {
                // Only closes the drawer. currentScreen keeps whatever it held, and that value is
                // posted again on close.
                r.setDrawerOpen(false)
            }
            8 -> {
                r.currentScreen = ScreensApp.LOGIN
                r.setDrawerOpen(false)
            }
            9 -> {
                r.currentScreen = ScreensApp.CABINET
                r.setDrawerOpen(false)
            }
            10 -> {
                r.currentScreen = ScreensApp.DIGITAL_ACCOUNT
                r.setDrawerOpen(false)
            }
            11 -> {
                val data = o as SystemData
                val storageLazy = r.sessionStorageLazy
                // Each key is written in its own edit transaction and applied asynchronously. They
                // are stored before MapKit is configured, so both keys persist even if setApiKey
                // fails.
                storageLazy.value.preferences.edit().putString("yandexMapApiKey", data.yandexMapToken).apply()
                storageLazy.value.preferences.edit().putString("yandexGEOApiKey", data.yandexKeyGEO).apply()
                r.application as App
                try {
                    // An AssertionError from setApiKey is logged and swallowed, so later handlers
                    // still run.
                    MapKitFactory.setApiKey(data.yandexMapToken)
                } catch (e: AssertionError) {
                    Timber.e(e)
                }
            }
            12 -> {
                r.currentScreen = ScreensApp.MY_MESSAGES
                r.setDrawerOpen(false)
            }
            13 -> {
                r.currentScreen = ScreensApp.MY_ACCEPTED
                r.setDrawerOpen(false)
            }
            14 -> {
                r.currentScreen = ScreensApp.MY_IDEAS
                r.setDrawerOpen(false)
            }
            15 -> {
                r.currentScreen = ScreensApp.LOGOUT
                r.setDrawerOpen(false)
            }
            16 -> {
                r.currentScreen = ScreensApp.SEND_PROBLEM
                r.setDrawerOpen(false)
            }
            17 -> {
                // first says whether the user is logged in; second is the name shown in the header
                // and may be null.
                val pair = o as Pair<Boolean, CharSequence?>
                val booleanValue = pair.first
                val inverse = !booleanValue
                // The flag and its inverse make exactly one pair of block and hint visible. For
                // example, true shows loggedInBlock and loggedInHint and hides the logged-out
                // pair. The name is set in both cases.
                ViewUtils.setVisible(r.binding.profile.loggedOutBlock, inverse, false)
                ViewUtils.setVisible(r.binding.profile.loggedInBlock, booleanValue, false)
                ViewUtils.setVisible(r.binding.profile.loggedInHint, booleanValue, false)
                ViewUtils.setVisible(r.binding.profile.loggedOutHint, inverse, false)
                r.binding.profile.userName.text = pair.second
            }
            18 -> {
                val info = o as ProfileInfo?
                if (info != null) {
                    // A null at any step of the chain gives a balance of 0.
                    val balance = info.stateData?.base?.user?.balance ?: 0
                    r.binding.profile.balanceText.text = balance.toString()
                    val rank = info.rank
                    if (rank != null) {
                        r.binding.profile.rankText.text = Html.fromHtml(rank.rank_name, 0, null, null)
                        // The percentage must parse as a whole number. For example, "45" gives
                        // progress 45, while "45.5" or an empty string gives 0. A null rank leaves
                        // the previous text and progress in place.
                        val num = rank.next_rank_proc.toIntOrNull()
                        r.binding.profile.rankProgress.progress = num ?: 0
                    }
                    // The icon is shown only when hasDigitalProfile equals 1; a missing stat hides
                    // it.
                    val z10 = info.userActivityStat?.hasDigitalProfile == 1
                    ViewUtils.setVisible(r.binding.profile.digitalIcon, z10, false)
                    val componentSupplier = ComponentSupplier(r, 14)
                    // The work built by ComponentSupplier with id 14 runs on the main thread 100
                    // ms later, after the header has been filled. A null ProfileInfo skips all of
                    // this.
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(componentSupplier, 4), 100L)
                }
            }
            19 -> {
                // A null array leaves the current avatar untouched.
                val bytes = o as ByteArray?
                if (bytes != null) {
                    // An empty avatar falls back to the placeholder drawable
                    if (bytes.isEmpty()) {
                        Glide.with(r).load(2131231501).into(r.binding.profile.avatarImage)
                    } else {
                        Glide.with(r).load(bytes).into(r.binding.profile.avatarImage)
                    }
                }
            }
            20 -> {
                val list = o as List<DigitalExternalSystems>?
                for (systems in list!!) {
                    // The first new system sets visibility to 0 and stops the loop. Each earlier
                    // non-new system sets it to 8. So [old, new] ends at 0, [old, old] ends at 8,
                    // and an empty list leaves the dot unchanged.
                    if (systems.is_new) {
                        r.binding.profile.ivNewDot.visibility = 0
                        break
                    }
                    r.binding.profile.ivNewDot.visibility = 8
                }
            }
            21 -> {
                // Most targets go straight to viewModel.showScreen. LOGIN, LOGOUT and SEND_PROBLEM
                // take their own paths.
                val screen = o as ScreensApp
                when (screen) {
                    ScreensApp.DIGITAL_ACCOUNT -> r.viewModel.showScreen(ScreensApp.DIGITAL_ACCOUNT)
                    ScreensApp.LOGIN -> r.viewModel.goToLogin()
                    ScreensApp.MY_MESSAGES -> r.viewModel.showScreen(ScreensApp.MY_MESSAGES)
                    ScreensApp.MY_ACCEPTED -> r.viewModel.showScreen(ScreensApp.MY_ACCEPTED)
                    ScreensApp.MY_IDEAS -> r.viewModel.showScreen(ScreensApp.MY_IDEAS)
                    ScreensApp.LOGOUT -> {
                        // ImageLoader turns the activity into a bitmap and then into bytes, which
                        // newInstance takes as the dialog's image.
                        val logoutIcon = ImageLoader.toByteArray(ImageLoader.captureBitmap(r))
                        val title = r.getString(2131951681)
                        val yesText = r.getString(2131951682)
                        val yesButton = DialogButton(yesText, DialogButtonColor.RED)
                        val noText = r.getString(2131951680)
                        val noButton = DialogButton(noText, DialogButtonColor.RED_STROKE)
                        val spec = AppDialogSpec(title = title, btnTop = yesButton, btnBottom = noButton)
                        val dialog = AppDialogFragment.newInstance(logoutIcon, spec)
                        dialog.show(r.supportFragmentManager, "AppDialogFragment")
                        // Handlers are set after show(); they are read on click, not when the
                        // dialog is created.
                        // "Yes" (the top button) signs out (ScreenInvoker 1); "no" (the bottom one)
                        // and closing only close the dialog.
                        dialog.onCancelCallback = { it?.dismiss() }
                        dialog.secondaryActionHandle = { shown, _ ->
                            shown?.dismiss()
                            r.viewModel.runIfConnected(r.viewModel.context, ScreenInvoker(r.viewModel, 1))
                        }
                        dialog.onDismissCallback = { it?.dismiss() }
                    }
                    ScreensApp.SEND_PROBLEM -> {
                        val cabinetViewModel = r.viewModel
                        // Problem reporting goes through runIfAuthorized with ScreenInvoker 3
                        // instead of showing a screen directly.
                        cabinetViewModel.runIfAuthorized(ScreenInvoker(cabinetViewModel, 3))
                    }
                    ScreensApp.MESSAGES_MAP -> r.viewModel.showScreen(ScreensApp.MESSAGES_MAP)
                    ScreensApp.KNOW_DATA -> r.viewModel.showScreen(ScreensApp.KNOW_DATA)
                    ScreensApp.VOTES -> r.viewModel.showScreen(ScreensApp.VOTES)
                    ScreensApp.SHOP -> r.viewModel.showScreen(ScreensApp.SHOP)
                    ScreensApp.NEWS -> r.viewModel.showScreen(ScreensApp.NEWS)
                    ScreensApp.INFO -> r.viewModel.showScreen(ScreensApp.INFO)
                    ScreensApp.CABINET -> r.viewModel.showScreen(ScreensApp.CABINET)
                    else -> {}
                }
                // The reset runs after every target, including unhandled ones, so a later NOTHING
                // arriving here hits the empty else branch and does nothing.
                r.currentScreen = ScreensApp.NOTHING
            }
            22 -> {
                r.setDrawerOpen(false)
                // INTRO_MAIN is requested only when the visible fragment is not a HomeFragment, so
                // nothing is reopened while one is visible.
                if (r.visibleFragment !is HomeFragment) {
                    r.viewModel.showScreen(ScreensApp.INTRO_MAIN)
                }
            }
            23 -> {
                r.currentScreen = ScreensApp.MESSAGES_MAP
                r.setDrawerOpen(false)
            }
            else -> {
                // Id 24 and any other unlisted id select KNOW_DATA.
                r.currentScreen = ScreensApp.KNOW_DATA
                r.setDrawerOpen(false)
            }
        }
    }
}
