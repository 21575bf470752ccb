/*
 * Builds the home screen from the shared MainViewModel. On activity creation it wires click
 * handlers and list adapters to IntroActionHandler instances keyed by integer codes, subscribes to
 * the view model's LiveData and starts the first load. onResume requests the profile settings
 * again and pipes the result through HomeEventHandler code 1. onStart starts further loads, routes
 * a "screenMenu" argument straight to a target screen and refreshes the update card. The view
 * model is scoped to the activity, so its data and disposables outlive this fragment's view, and
 * showUpdate reads systemData from it.
 */
package app.home

import app.adapters.FeatureAdapter
import app.adapters.ResultAdapter

import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.weltevik.managetogether.core.models.AppVersion
import com.weltevik.managetogether.core.models.ScreensApp
import com.weltevik.managetogether.core.models.UpdateInfo

import app.calendar2.ScreenFactory as MenuDirection
import app.repository.SessionStorage
import app.screens.DetailScreen as DigitalAccountDirection
import app.screens.EventsScreen as VotesDirection
import app.screens.MessagesNavigation as MessagesDirection
import app.screens.OrgScreenFactory as ShopDirection
import app.screens.TextScreen as NewsDirection
import app.ui.ActionCallback
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.SpacingItemDecoration
import app.ui.setOnClickAction
import app.ui.views.setVisible
import app.ui3.StatusBarUtils

import app.binding.FragmentIntroMainBinding

import app.ui3.viewBinding

import androidx.lifecycle.Observer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.Serializable

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import timber.log.Timber

class HomeFragment : BaseFragment<ConfigHolder>() {

    /**
     * Assigned in onActivityCreated before the results list uses it; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultAdapter: ResultAdapter
    /**
     * Created in onActivityCreated; featureAdapter fills the features card list and actionAdapter
     * fills the actions card list.
     */
    var featureAdapter: FeatureAdapter? = null
    var actionAdapter: FeatureAdapter? = null

    // The intro activity's view model, taken from the activity's store.
    val viewModel: MainViewModel by activityViewModel()
    val binding: FragmentIntroMainBinding by viewBinding(FragmentIntroMainBinding::bind)
    /**
     * Injected through Koin; showUpdate reads the raw SharedPreferences through its preferences
     * property.
     */
    val preferences: SessionStorage by inject()

    override fun getLayoutId() = 2131558535

    /**
     * Shows and fills the update card, or hides it. The literal "2.8.0" is compared with
     * systemData's latestVersion. When it is equal or newer, the card is hidden only if the stored
     * flag shared_preferences_show_update_info is false. Otherwise a non-null info fills the card
     * and a null info hides it. Example: a latest version of 2.9.0 makes the comparison negative,
     * so the card shows with its action view visible. A latest version of 2.8.0 shows the card
     * without the action view, unless the flag is false.
     */
    fun showUpdate(info: UpdateInfo?) {
        val version = viewModel.systemData.value?.latestVersion
        val isCurrentVersion =
            AppVersion("2.8.0").compareWith(AppVersion(version ?: "")) >= 0

        if (isCurrentVersion &&
            !preferences.preferences.getBoolean("shared_preferences_show_update_info", true)
        ) {
            (binding.updateCard.rootLayout as ConstraintLayout).setVisible(false, false)
            return
        }

        if (info != null) {
            (binding.updateCard.rootLayout as ConstraintLayout).setVisible(true, false)

            // The transforms run in the given order, so the corners are rounded on the image that
            // was already center-cropped.
            if (info.upd_image != null) {
                (binding.updateCard.headerView as ImageView).setVisible(true, false)
                Glide.with(requireContext())
                    .load(info.upd_image)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(requireContext().resources.getDimensionPixelSize(2131166067))
                            )
                    )
                    .into(binding.updateCard.headerView as ImageView)
            } else {
                (binding.updateCard.headerView as ImageView).setVisible(false, false)
            }

            // The title and the description each hide their own view when null, so only the fields
            // present in info are shown.
            val header = info.upd_title
            if (header != null) {
                (binding.updateCard.titleView as TextView).setVisible(true, false)
                (binding.updateCard.titleView as TextView).text = header
            } else {
                (binding.updateCard.titleView as TextView).setVisible(false, false)
            }

            val body = info.upd_text
            if (body != null) {
                (binding.updateCard.descriptionView as TextView).setVisible(true, false)
                (binding.updateCard.descriptionView as TextView).text = body
            } else {
                (binding.updateCard.descriptionView as TextView).setVisible(false, false)
            }

            (binding.updateCard.actionView as TextView).setVisible(
                AppVersion("2.8.0").compareWith(AppVersion(version ?: "")) < 0,
                false
            )

            (binding.updateCard.contentView as LinearLayout).setOnClickAction(
                ActionCallback(info, version, this, 5)
            )

            (binding.updateCard.actionView as TextView).setOnClickAction(
                IntroActionHandler(this, 18)
            )
        } else {
            (binding.updateCard.rootLayout as ConstraintLayout).setVisible(false, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtils.setFragmentEdgeToEdge(this, false)

        resultAdapter = ResultAdapter(requireContext())

        (binding.profileCard.rootLayout as CardView).setOnClickAction(
            IntroActionHandler(this, 20)
        )

        // The account card's header, action text and title each get their own code (4, 5, 6)
        // further down, so a tap on each part is handled separately.
        binding.servicesCard.primaryButton.setOnClickAction(
            IntroActionHandler(this, 3)
        )

        (binding.accountCard.headerView as ConstraintLayout).setOnClickAction(
            IntroActionHandler(this, 4)
        )

        (binding.accountCard.actionView as AppCompatTextView).setOnClickAction(
            IntroActionHandler(this, 5)
        )

        (binding.accountCard.titleView as AppCompatTextView).setOnClickAction(
            IntroActionHandler(this, 6)
        )

        (binding.loyaltyCard.contentView as ConstraintLayout).setOnClickAction(
            IntroActionHandler(this, 7)
        )

        binding.servicesCard.secondaryButton.setOnClickAction(
            IntroActionHandler(this, 8)
        )

        binding.messagesCard.primaryButton.setOnClickAction(
            IntroActionHandler(this, 9)
        )

        binding.messagesCard.secondaryButton.setOnClickAction(
            IntroActionHandler(this, 10)
        )

        binding.featuresCard.secondaryButton.setOnClickAction(
            IntroActionHandler(this, 12)
        )

        binding.settingsButton.setOnClickAction(
            IntroActionHandler(this, 1)
        )

        binding.resultsList.apply {
            // A fixed size lets RecyclerView skip measuring the list again when its contents
            // change.
            setHasFixedSize(true)
            adapter = resultAdapter
            // The news click handler goes onto the adapter, not onto a view, with code 2.
            resultAdapter.newsAdapter = IntroActionHandler(this@HomeFragment, 2)
        }

        // Each observer is bound to viewLifecycleOwner. It is removed when the view is destroyed
        // and is not doubled when the same fragment instance gets a new view.
        viewModel.news.observe(
            viewLifecycleOwner,
            Observer(IntroActionHandler(this, 0))
        )

        viewModel.loadingEvent.observe(
            viewLifecycleOwner,
            Observer(IntroActionHandler(this, 11))
        )

        viewModel.stories.observe(
            viewLifecycleOwner,
            Observer(IntroActionHandler(this, 14))
        )

        viewModel.screenEvent.observe(
            viewLifecycleOwner,
            Observer(IntroActionHandler(this, 15))
        )

        viewModel.categories.observe(
            viewLifecycleOwner,
            Observer(IntroActionHandler(this, 16))
        )

        featureAdapter = FeatureAdapter(requireContext())
        (binding.featuresCard.listView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = featureAdapter
        }
        // Item clicks in the features list go to code 19, while the actions list below uses code
        // 17.
        featureAdapter?.onItemClick = IntroActionHandler(this, 19)

        actionAdapter = FeatureAdapter(requireContext())
        binding.actionsCard.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The dimension's float value is truncated to whole pixels before it is passed to
            // SpacingItemDecoration for the action items.
            val spacing = resources
                .getDimension(2131165297).toInt()
            addItemDecoration(SpacingItemDecoration(spacing))
            adapter = actionAdapter
            actionAdapter?.onItemClick = IntroActionHandler(this@HomeFragment, 17)
        }

        // Loading starts only once every list, click handler and observer above is in place.
        viewModel.loadData()

        viewModel.runIfConnected(viewModel.context, ScreenInvoker(viewModel, 12))
    }

    override fun onResume() {
        super.onResume()

        // The user's services (external systems) are requested again on each resume, so
        // returning to the screen refreshes them.
        val repository = viewModel.networkRepository
        // The request runs on the IO scheduler and delivers on the main thread, where
        // HomeEventHandler code 1 sets LiveData values directly. An empty HashMap is passed as the
        // third argument.
        val request = repository.apiService.postProfileSettings(
            app.repository.AppRepository.deviceName(), repository.prefRepository.token, HashMap()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Adding the subscription to the view model's disposables ties it to that container
        // rather than to this fragment.
        viewModel.addDisposable(request.subscribe({ HomeEventHandler(viewModel, 1)(it) }, { Timber.e(it) }))

        // The icon style and the colour are set again each time this fragment comes back to the
        // foreground.
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)
        StatusBarUtils.setFragmentStatusBarColor(this, 2131099830)
    }

    override fun onStart() {
        super.onStart()

        // These two loads run on every start, before the arguments are routed.
        viewModel.runIfConnected(viewModel.context, ScreenInvoker(viewModel, 7))

        viewModel.runIfConnected(viewModel.context, ScreenInvoker(viewModel, 5))

        // Параметры движения по приложению
        arguments?.let { bundle ->
            val menu: Serializable? =
                when {
                    // From API 33 the class-checked getSerializable overload is used; older
                    // versions fall back to the untyped call, which is deprecated.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        bundle.getSerializable("screenMenu", ScreensApp::class.java)
                    else ->
                        @Suppress("DEPRECATION")
                        bundle.getSerializable("screenMenu")
                }

            // Each ScreensApp value maps to a router target. The entries that need an account
            // check isLoggedIn and send the user to login otherwise, while SEND_PROBLEM leaves
            // that check to runIfAuthorized. A missing or unknown value does nothing.
            when (menu) {
                ScreensApp.INFO -> {
                    viewModel.router.navigateTo(MenuDirection(4))
                    // Passes a fixed event name to statisticManager along with the navigation.
                    viewModel.statisticManager.trackEvent("\u041e\u0442\u043a\u0440\u044b\u0442\u0438\u0435. \u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f")
                }
                ScreensApp.CABINET -> {
                    viewModel.openScreen(ScreensApp.CABINET)
                }
                ScreensApp.CABINET_LOYALTY -> {
                    viewModel.openScreen(ScreensApp.CABINET_LOYALTY)
                }
                ScreensApp.CABINET_SETTINGS -> {
                    viewModel.openScreen(ScreensApp.CABINET_SETTINGS)
                }
                ScreensApp.NEWS -> {
                    viewModel.router.navigateTo(NewsDirection(null, 3))
                }
                ScreensApp.VOTES -> {
                    viewModel.router.navigateTo(VotesDirection(0, null))
                }
                ScreensApp.MESSAGES_MAP -> {
                    viewModel.router.navigateTo(MessagesDirection(false, 0))
                }
                ScreensApp.KNOW_DATA -> {
                    viewModel.router.navigateTo(MenuDirection(6))
                }
                ScreensApp.MY_IDEAS -> {
                    if (viewModel.preferences.isLoggedIn) {
                        viewModel.router.navigateTo(MenuDirection(7))
                    } else {
                        viewModel.goToLogin()
                    }
                }
                ScreensApp.MY_ACCEPTED -> {
                    if (viewModel.preferences.isLoggedIn) {
                        viewModel.router.navigateTo(MessagesDirection(1))
                    } else {
                        viewModel.goToLogin()
                    }
                }
                ScreensApp.MY_MESSAGES -> {
                    if (viewModel.preferences.isLoggedIn) {
                        viewModel.router.navigateTo(MessagesDirection(3))
                        viewModel.statisticManager.trackEvent("\u041e\u0442\u043a\u0440\u044b\u0442\u0438\u0435. \u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f")
                    } else {
                        viewModel.goToLogin()
                    }
                }
                ScreensApp.DIGITAL_ACCOUNT -> {
                    if (viewModel.preferences.isLoggedIn) {
                        viewModel.router.navigateTo(DigitalAccountDirection(null, 0))
                    } else {
                        viewModel.goToLogin()
                    }
                }
                ScreensApp.SHOP -> {
                    if (viewModel.preferences.isLoggedIn) {
                        viewModel.router.navigateTo(ShopDirection("shop", null, 3))
                    } else {
                        viewModel.goToLogin()
                    }
                }
                ScreensApp.SHOP_ORDERS -> {
                    if (viewModel.preferences.isLoggedIn) {
                        viewModel.router.navigateTo(ShopDirection("orders", null, 3))
                    } else {
                        viewModel.goToLogin()
                    }
                }
                ScreensApp.SEND_PROBLEM -> {
                    viewModel.runIfAuthorized(ScreenInvoker(viewModel, 3))
                }
                else -> Unit
            }
            // Decides whether the routing argument survives. With keepArguments set and a
            // logged-in user, the flag is reset and the bundle cleared. Without keepArguments the
            // bundle is cleared at once. With keepArguments set and no login, the bundle is kept,
            // so the next onStart, for example after returning from login, routes again.
            viewModel.run {
                when {
                    this.keepArguments && this.preferences.isLoggedIn -> {
                        this.keepArguments = false
                        bundle.clear()
                    }
                    !this.keepArguments -> {
                        bundle.clear()
                    }
                }
            }
        }
        // The card is refreshed on each start from whatever news value the view model already
        // holds; a null news or a null updateInfo hides the card.
        showUpdate(viewModel.news.value?.updateInfo)
    }

    companion object
}
