/*
 * Hosts the main container: a right-side drawer menu, a HomeFragment added on first creation, and
 * the routing of incoming intents and links to screens through the view model's router.
 * handleIntent turns an href, a "page" extra or a deepLink URI query into either a direct router
 * call or a DeepLinkObject. That object then goes to navigateDeepLink for plain screens or to
 * openProtectedDeepLink for detail screens. For a logged-out user, both methods start
 * LogInActivity with the link attached, except that openProtectedDeepLink does nothing when its
 * link is null. After a successful login, loginLauncher's callback replays the returned link
 * through the same two methods. Drawer items and view-model observers feed these same paths.
 */
package com.weltevik.managetogether.presentation.intro

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.binding.IntroContainerBinding
import app.calendar2.ScreenFactory as InfoScreen
import app.home.HomeFragment
import app.home.IntroClickHandler
import app.home.IntroDependencyProvider
import app.home.IntroDrawerListener
import app.home.MainViewModel
import app.home.ScreenInvoker
import app.repository.SessionStorage
import app.screens.AppSettingsStore
import app.screens.DetailScreen as DetailFactory
import app.screens.EventsScreen as EventsFactory
import app.screens.ScreenFactory
import app.screens.OrgScreenFactory as ShopScreen
import app.screens.TextScreen as TextFactory
import app.ui.BaseDialogActivity
import app.ui.setOnClickAction
import com.google.gson.Gson
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DeepLinkObject
import com.weltevik.managetogether.core.models.OpenDataCategory
import com.weltevik.managetogether.core.models.PageParams
import com.weltevik.managetogether.core.models.ScreensApp
import com.weltevik.managetogether.presentation.auth.LogInActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroContainerActivity : BaseDialogActivity() {

    /**
     * Resolved through Koin and scoped to this activity, so it survives rotations.
     */
    val viewModel: MainViewModel by viewModel()

    val sessionStorageLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IntroDependencyProvider(this, 0)() as SessionStorage
    }
    /**
     * A Koin lazy: the store is resolved only when the back handler first reads value.
     */
    val appSettingsLazy: Lazy<AppSettingsStore> = inject()

    /**
     * Set in onCreate. The navigation methods call it with ?., so a call before onCreate launches
     * nothing.
     */
    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    var currentScreen = ScreensApp.NOTHING

    override val layoutRes: Int
        get() = R.layout.activity_intro_container

    override val containerId: Int
        get() = R.id.intro_fragment_container

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        IntroContainerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Registered in onCreate because a result launcher must be registered before the activity
        // is started. Only RESULT_OK results are handled. Anything else, such as a cancelled
        // login, is dropped.
        loginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // API 33 and later use the typed overload. Older versions read the untyped extra,
                // and the as? cast below filters out anything that is not a DeepLinkObject.
                val deepLinkData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getSerializableExtra("key_deepLink_after_auth", DeepLinkObject::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getSerializableExtra("key_deepLink_after_auth")
                }

                (deepLinkData as? DeepLinkObject)?.let { deepLink ->
                    when (deepLink.screensApp) {
                        // These screens go through openProtectedDeepLink and so open the detail
                        // screen. Every other returned screen goes through navigateDeepLink.
                        ScreensApp.MAIN_CALENDAR,
                        ScreensApp.EXTERNAL_SYSTEM_EVENTS_SPORT,
                        ScreensApp.EXTERNAL_SYSTEM_ECO_ACTIONS,
                        ScreensApp.HEALTH,
                        ScreensApp.EXTERNAL_SYSTEM_EVENTS,
                        ScreensApp.EXTERNAL_SYSTEM_ESOP,
                        ScreensApp.EXTERNAL_SYSTEM_EPOS,
                        ScreensApp.EXTERNAL_SYSTEM_VEHICLE_EVACUATION ->
                            openProtectedDeepLink(deepLink)
                        else -> {
                            navigateDeepLink(deepLink)
                        }
                    }
                }
            }
        }

        // Each observer is tied to this activity's lifecycle and gets its own IntroClickHandler
        // built with a different integer.
        viewModel.systemData.observe(this, Observer(IntroClickHandler(this, 11)))
        viewModel.selectionData.observe(this, Observer(IntroClickHandler(this, 17)))
        viewModel.profileInfo.observe(this, Observer(IntroClickHandler(this, 18)))
        viewModel.avatar.observe(this, Observer(IntroClickHandler(this, 19)))
        viewModel.menuItems.observe(this, Observer(IntroClickHandler(this, 20)))
        viewModel.eventTrigger4.observe(this, Observer(IntroClickHandler(this, 21)))
        // A logged-out user is sent to login through the view model rather than loginLauncher, so
        // the result callback above does not run for this event.
        viewModel.digitalEvent.observe(this) {
            if (viewModel.preferences.isLoggedIn) {
                openDigitalAccount()
            } else {
                viewModel.goToLogin()
            }
        }
        // The same login gate as digitalEvent, but on success it opens ScreenFactory(null, false,
        // 2).
        viewModel.openDataEvent.observe(this) {
            if (viewModel.preferences.isLoggedIn) {
                viewModel.router.navigateTo(ScreenFactory(null, false, 2))
            } else {
                viewModel.goToLogin()
            }
        }

        // Runs only on a first creation. A recreated activity would otherwise handle the same
        // intent again and repeat the navigation.
        if (savedInstanceState == null) handleIntent(intent)

        binding.menu.versionText.text =
            String.format(getString(R.string.intro_text_version_app), "2.8.0")

        binding.nextButton.setOnClickAction { viewModel.handleNoNetworkEvent() }
        // The view model is refreshed each time the drawer is opened from this button, as
        // setDrawerOpen(true) also does.
        binding.actionButton.setOnClickAction {
            binding.drawerLayout.openDrawer(Gravity.END)
            viewModel.refresh()
        }

        binding.menu.menuItem1.setOnClickAction { IntroClickHandler(this, 23)(null) }
        binding.menu.menuItem2.setOnClickAction { IntroClickHandler(this, 1)(null) }
        binding.menu.menuItem3.setOnClickAction { IntroClickHandler(this, 14)(null) }
        binding.menu.menuItem4.setOnClickAction { IntroClickHandler(this, 3)(null) }
        binding.menu.menuItem5.setOnClickAction { IntroClickHandler(this, 16)(null) }
        binding.menu.menuItem6.setOnClickAction { IntroClickHandler(this, 5)(null) }
        binding.menu.menuItem7.setOnClickAction { IntroClickHandler(this, 6)(null) }
        binding.menu.menuItem8.setOnClickAction { IntroClickHandler(this, 8)(null) }
        binding.menu.menuItem9.setOnClickAction { IntroClickHandler(this, 24)(null) }
        binding.menu.menuItem10.setOnClickAction { IntroClickHandler(this, 15)(null) }
        // Called with a null link, this opens the detail screen when logged in and does nothing
        // when logged out.
        binding.menu.menuItem11.setOnClickAction { openProtectedDeepLink(null) }
        // These links carry no id, so a logged-in user goes to showScreen for that screen, and a
        // logged-out user goes to login with the link attached.
        binding.menu.menuItem12.setOnClickAction { navigateDeepLink(DeepLinkObject(ScreensApp.SHOP)) }
        binding.menu.menuItem13.setOnClickAction { navigateDeepLink(DeepLinkObject(ScreensApp.MY_MESSAGES)) }
        binding.menu.menuItem14.setOnClickAction { navigateDeepLink(DeepLinkObject(ScreensApp.MY_ACCEPTED)) }
        binding.menu.menuItem15.setOnClickAction { navigateDeepLink(DeepLinkObject(ScreensApp.CABINET)) }
        binding.menu.menuItem16.setOnClickAction { viewModel.showScreen(ScreensApp.INFO) }

        binding.drawerLayout.addDrawerListener(IntroDrawerListener(this))

        // The FragmentManager restores its fragments after recreation, so adding here again would
        // stack a second HomeFragment. commitNow attaches it at once instead of on a later frame.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.intro_fragment_container, HomeFragment().apply {
                    // The key is present but holds null.
                    arguments = Bundle().apply { putSerializable("screenMenu", null) }
                })
            }.commitNow()
        }

        // The checks run in this order: an open drawer is closed first. If the top fragment is not
        // a HomeFragment, the app settings store's exit() runs. That includes the case where no
        // fragment is visible and visibleFragment is null. Otherwise the activity finishes.
        onBackPressedDispatcher.addCallback(this) {
            val visibleFragment = visibleFragment
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                binding.drawerLayout.closeDrawers()
            } else if (visibleFragment !is HomeFragment) {
                appSettingsLazy.value.exit()
            } else {
                finish()
            }
        }
    }

    /**
     * Every later intent is routed with no savedInstanceState check, since this callback is not a
     * recreation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Runs on return from the stopped state but not on the first start. It refreshes the view
     * model and then hands a ScreenInvoker to runIfConnected.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.refresh()
        viewModel.runIfConnected(viewModel.context, ScreenInvoker(viewModel, 7))
    }

    /**
     * Routes a screen link by login state. Logged in with no id, it calls showScreen. Logged in
     * with an id: MY_MESSAGES and MY_ACCEPTED open that message with true, SHOP and SHOP_ORDERS
     * open ShopScreen with "shop" or "orders", and any other screen with an id is dropped. For
     * example, SHOP with id 42 becomes ShopScreen("shop", "42", 3). Logged out, the whole link
     * goes to login and is replayed afterwards.
     */
    fun navigateDeepLink(deepLink: DeepLinkObject) {
        if (viewModel.preferences.isLoggedIn) {
            if (deepLink.id == null) {
                viewModel.showScreen(deepLink.screensApp)
            } else {
                when (deepLink.screensApp) {
                    ScreensApp.MY_MESSAGES,
                    ScreensApp.MY_ACCEPTED -> viewModel.showMessage(deepLink.id.toString(), true)
                    ScreensApp.SHOP -> {
                        if (viewModel.preferences.isLoggedIn) {
                            viewModel.router.navigateTo(ShopScreen("shop", deepLink.id.toString(), 3))
                        } else {
                            viewModel.goToLogin()
                        }
                    }
                    ScreensApp.SHOP_ORDERS -> {
                        if (viewModel.preferences.isLoggedIn) {
                            viewModel.router.navigateTo(ShopScreen("orders", deepLink.id.toString(), 3))
                        } else {
                            viewModel.goToLogin()
                        }
                    }
                    else -> {}
                }
            }
        } else {
            // Stored under the same key the loginLauncher callback reads back.
            val intent = Intent(this, LogInActivity::class.java).apply {
                putExtra("key_deepLink_after_auth", deepLink)
            }
            loginLauncher?.launch(intent)
        }
    }

    /**
     * Precedence: an href wins outright. Next comes the "page" extra, and only when that is
     * absent, the "page" and "id" query values of a "deepLink" string. A page value that matches
     * no branch only sets started.
     */
    fun handleIntent(intent: Intent?) {
        val href = intent?.extras?.getString("href")
        val pageParamsJson = intent?.extras?.getString("page_params")
        var page = intent?.extras?.getString("page")
        // Gson returns null for a null JSON string, so pageParams is null when "page_params" is
        // absent. It is a var because a deepLink id replaces it.
        var pageParams: PageParams? = Gson().fromJson(pageParamsJson, PageParams::class.java)

        if (intent != null) {
            // Opens the link with ACTION_VIEW in whatever app handles it, and skips all in-app
            // routing.
            if (href != null) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        href.toUri()
                    )
                )
                return
            }
            if (page == null) {
                // For example, a deepLink whose query holds page=shop and id=42 yields page "shop"
                // and PageParams("42").
                val deepLinkData =
                    intent.getStringExtra("deepLink")?.toUri()
                if (deepLinkData != null) {
                    page = deepLinkData.getQueryParameter("page")
                    // pageParams is replaced only when the URI carries an id. Otherwise it keeps
                    // the value parsed from "page_params".
                    deepLinkData.getQueryParameter("id")?.let { id ->
                        pageParams = PageParams(id)
                    }
                }
            }
            if (page != null) {
                // Set for any non-null page, including values that match no branch below.
                viewModel.started = true
                // One object, filled in by whichever branch matches. The "events", "events_sport",
                // "eco_actions", "problem_my_reports", "problem_subscriptions", "shop" and
                // "shop_orders" branches also copy pageParams' id.
                val deepLink = DeepLinkObject(ScreensApp.NOTHING)
                when (page) {
                    "votings" -> {
                        // With params, EventsFactory gets the id as a string. Without params, it
                        // gets null.
                        pageParams?.let {
                            viewModel.router.navigateTo(
                                EventsFactory(
                                    0,
                                    it.id.toString()
                                )
                            )
                        } ?: viewModel.router.navigateTo(EventsFactory(0, null))
                    }
                    "events" -> {
                        deepLink.screensApp = ScreensApp.EXTERNAL_SYSTEM_EVENTS
                        deepLink.id = pageParams?.id
                        openProtectedDeepLink(deepLink)
                    }
                    "events_sport" -> {
                        deepLink.screensApp = ScreensApp.EXTERNAL_SYSTEM_EVENTS_SPORT
                        deepLink.id = pageParams?.id
                        openProtectedDeepLink(deepLink)
                    }
                    "sport_everyone" -> {
                        viewModel.router.navigateTo(
                            ScreenFactory(
                                OpenDataCategory(),
                                false, 2
                            )
                        )
                    }
                    "main_calendar" -> {
                        deepLink.screensApp = ScreensApp.MAIN_CALENDAR
                        openProtectedDeepLink(deepLink)
                    }
                    "epos" -> {
                        deepLink.screensApp = ScreensApp.EXTERNAL_SYSTEM_EPOS
                        openProtectedDeepLink(deepLink)
                    }
                    "profile" -> {
                        deepLink.screensApp = ScreensApp.CABINET
                        navigateDeepLink(deepLink)
                    }
                    "personal_card" -> {
                        // A null link: when logged out, this opens nothing and does not start
                        // login.
                        openProtectedDeepLink(null)
                    }
                    "news" -> {
                        pageParams?.let {
                            viewModel.router.navigateTo(TextFactory(it.id.toString(), 3))
                        } ?: viewModel.router.navigateTo(TextFactory(null, 3))
                    }
                    "info" -> viewModel.router.navigateTo(InfoScreen(6))
                    "eco_actions" -> {
                        deepLink.screensApp = ScreensApp.EXTERNAL_SYSTEM_ECO_ACTIONS
                        deepLink.id = pageParams?.id
                        openProtectedDeepLink(deepLink)
                    }
                    "info_map" -> {
                        // The id must parse as an Int. For example, "12" opens
                        // OpenDataCategory(12). A missing id or "abc" falls back to
                        // ScreenFactory(null, true, 2).
                        pageParams?.id?.toString()?.toIntOrNull()?.let {
                            viewModel.router.navigateTo(
                                ScreenFactory(
                                    OpenDataCategory(
                                        it
                                    ), false, 2
                                )
                            )
                        } ?: viewModel.router.navigateTo(ScreenFactory(null, true, 2))
                    }
                    "evacuation" -> {
                        deepLink.screensApp = ScreensApp.EXTERNAL_SYSTEM_VEHICLE_EVACUATION
                        openProtectedDeepLink(deepLink)
                    }
                    "esop" -> {
                        deepLink.screensApp = ScreensApp.EXTERNAL_SYSTEM_ESOP
                        openProtectedDeepLink(deepLink)
                    }
                    "health_service" -> {
                        deepLink.screensApp = ScreensApp.HEALTH
                        openProtectedDeepLink(deepLink)
                    }
                    "about_main" -> viewModel.showScreen(ScreensApp.INFO)
                    "crowd_my" -> {
                        deepLink.screensApp = ScreensApp.MY_IDEAS
                        navigateDeepLink(deepLink)
                    }
                    "problem_form" -> {
                        deepLink.screensApp = ScreensApp.SEND_PROBLEM
                        navigateDeepLink(deepLink)
                    }
                    "problem_my_reports" -> {
                        deepLink.screensApp = ScreensApp.MY_MESSAGES
                        deepLink.id = pageParams?.id
                        navigateDeepLink(deepLink)
                    }
                    "problem_reports" -> {
                        // With params, this opens that message with false. Without params, it
                        // shows the messages map.
                        pageParams?.let {
                            viewModel.showMessage(it.id.toString(), false)
                        } ?: viewModel.showScreen(ScreensApp.MESSAGES_MAP)
                    }
                    "problem_subscriptions" -> {
                        deepLink.screensApp = ScreensApp.MY_ACCEPTED
                        deepLink.id = pageParams?.id
                        navigateDeepLink(deepLink)
                    }
                    "profile_settings" -> {
                        deepLink.screensApp = ScreensApp.CABINET_SETTINGS
                        navigateDeepLink(deepLink)
                    }
                    "profile_loyalty" -> {
                        deepLink.screensApp = ScreensApp.CABINET_LOYALTY
                        navigateDeepLink(deepLink)
                    }
                    "shop" -> {
                        deepLink.screensApp = ScreensApp.SHOP
                        deepLink.id = pageParams?.id
                        navigateDeepLink(deepLink)
                    }
                    "shop_orders" -> {
                        deepLink.screensApp = ScreensApp.SHOP_ORDERS
                        deepLink.id = pageParams?.id
                        navigateDeepLink(deepLink)
                    }
                }
            }
        }
    }

    fun openDigitalAccount() {
        viewModel.showScreen(ScreensApp.DIGITAL_ACCOUNT)
    }

    /**
     * Closes the drawer first. Logged in, it opens DetailFactory even for a null link. Logged out,
     * a non-null link goes to login for replay, and a null one is dropped.
     */
    fun openProtectedDeepLink(deepLink: DeepLinkObject?) {
        // The screen opens with the side menu closed (its "Цифровой аккаунт" comes here), as the other items' screens do.
        setDrawerOpen(false)
        if (viewModel.preferences.isLoggedIn) {
            if (viewModel.preferences.isLoggedIn) {
                viewModel.router.navigateTo(DetailFactory(deepLink, 0))
            } else {
                viewModel.goToLogin()
            }
        } else {
            deepLink?.let { requiredDeepLink ->
                val intent = Intent(this, LogInActivity::class.java).apply {
                    putExtra("key_deepLink_after_auth", requiredDeepLink)
                }
                loginLauncher?.launch(intent)
            }
        }
    }

    /**
     * The view model is refreshed only when the drawer opens, never when it closes.
     */
    fun setDrawerOpen(isOpen: Boolean) {
        if (isOpen) viewModel.refresh()
        if (isOpen) binding.drawerLayout.openDrawer(Gravity.END)
        else binding.drawerLayout.closeDrawer(Gravity.END)
    }

    /** The loader dialog over the screens (the support sheet shows it while sending). */
    fun showLoading(context: Context, isCancelable: Boolean) = showDialog(context, isCancelable)

    /**
     * Dismisses the dialog that showLoading put up through showDialog.
     */
    fun hideLoading() = dismissDialog()

    /** Leaves the screen on top, as the back button does (the map screens' close buttons). */
    fun finishIntro() = onBackPressedDispatcher.onBackPressed()

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible.
     */
    val visibleFragment: Fragment?
        get() = supportFragmentManager.fragments.firstOrNull { it.isVisible }

    companion object {
        const val INITIAL_STATE = 0
    }
}
