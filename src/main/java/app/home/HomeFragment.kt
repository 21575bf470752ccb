package app.home

import adapters.MenuAdapter
import adapters.ResultAdapter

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

import galdavia.organization2.CommonCallback

import catalog.ConsumerAdapter

import com.bumptech.glide.Glide
import com.weltevik.managetogether.core.models.ScreensApp
import com.weltevik.managetogether.core.models.UpdateInfo

import app.ui.BaseFragment
import app.ui.BaseViewModel
import common.CapturedAction
import common.SpaceItemDecoration
import common.setOnSafeClickListener

import databinding.FragmentIntroMainBinding

import di.ViewModelInitializer

import directions.MenuDirection

import extensions.setFullscreen
import extensions.setLightStatusBar
import extensions.setStatusBarColor
import app.ui3.viewBinding

import java.io.Serializable

import navigation.DigitalAccountDirection
import navigation.MessagesDirection
import navigation.NewsDirection
import navigation.ShopDirection
import navigation.VotesDirection

import observers.FunctionObserver

import p.w

import storage.AppPreferences

import subscribers.CallbackPair

import ui.visible

import version.AppVersion

class HomeFragment : BaseFragment<BaseViewModel>() {

    lateinit var resultAdapter: ResultAdapter
    var featureAdapter: MenuAdapter? = null
    var actionAdapter: MenuAdapter? = null

    private val viewModel: HomeViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, HomeFragmentSupplier(this, 1), 2)
    )
    private val binding: FragmentIntroMainBinding by viewBinding(HomeBindingFactory.INSTANCE)
    private val preferences: AppPreferences by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        HomeFragmentSupplier(this, 0)
    )

    override val layoutId = 2131558535

    /**
     * Hides the update card when the stored version is not newer than 2.8.0 and the user turned
     * the card off; otherwise it shows only when info is non-null.
     */
    fun showUpdate(info: UpdateInfo?) {
        val version = viewModel.systemData.value?.version
        // A null systemData leaves version null, and AppVersion(null) is still compared here.
        val isCurrentVersion =
            AppVersion("2.8.0").compareWith(AppVersion(version)) >= 0

        if (isCurrentVersion &&
            !preferences.sharedPreferences.getBoolean("shared_preferences_show_update_info", true)
        ) {
            (binding.updateCard.rootLayout as ConstraintLayout).visible(false, false)
            return
        }

        if (info != null) {
            (binding.updateCard.rootLayout as ConstraintLayout).visible(true, false)

            if (info.imageUrl != null) {
                (binding.updateCard.headerView as ImageView).visible(true, false)
                Glide.with(requireContext())
                    .load(info.imageUrl)
                    .apply(
                        y.d_2()
                            .v(
                                p.f_2(),
                                w(requireContext().resources.getDimensionPixelSize(2131166067))
                            )
                    )
                    .into(binding.updateCard.headerView as ImageView)
            } else {
                (binding.updateCard.headerView as ImageView).visible(false, false)
            }

            val header = info.title
            if (header != null) {
                (binding.updateCard.titleView as TextView).visible(true, false)
                (binding.updateCard.titleView as TextView).text = header
            } else {
                (binding.updateCard.titleView as TextView).visible(false, false)
            }

            val body = info.text
            if (body != null) {
                (binding.updateCard.descriptionView as TextView).visible(true, false)
                (binding.updateCard.descriptionView as TextView).text = body
            } else {
                (binding.updateCard.descriptionView as TextView).visible(false, false)
            }

            (binding.updateCard.actionView as TextView).visible(
                AppVersion("2.8.0").compareWith(AppVersion(version)) < 0,
                false
            )

            (binding.updateCard.contentView as LinearLayout).setOnSafeClickListener(
                CapturedAction(info, version, this, 5)
            )

            (binding.updateCard.actionView as TextView).setOnSafeClickListener(
                HomeFragmentAction(this, 18)
            )
        } else {
            (binding.updateCard.rootLayout as ConstraintLayout).visible(false, false)
        }
    }

    /**
     * Every listener, adapter and observer is attached here, so the binding must already be
     * inflated before this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setFullscreen(false)

        // resultAdapter is lateinit; any access before this line throws.
        resultAdapter = ResultAdapter(requireContext())

        (binding.profileCard.rootLayout as CardView).setOnSafeClickListener(
            HomeFragmentAction(this, 20)
        )

        binding.servicesCard.primaryButton.setOnSafeClickListener(
            HomeFragmentAction(this, 3)
        )

        (binding.accountCard.headerView as ConstraintLayout).setOnSafeClickListener(
            HomeFragmentAction(this, 4)
        )

        (binding.accountCard.actionView as AppCompatTextView).setOnSafeClickListener(
            HomeFragmentAction(this, 5)
        )

        (binding.accountCard.titleView as AppCompatTextView).setOnSafeClickListener(
            HomeFragmentAction(this, 6)
        )

        (binding.loyaltyCard.contentView as ConstraintLayout).setOnSafeClickListener(
            HomeFragmentAction(this, 7)
        )

        binding.servicesCard.secondaryButton.setOnSafeClickListener(
            HomeFragmentAction(this, 8)
        )

        binding.messagesCard.primaryButton.setOnSafeClickListener(
            HomeFragmentAction(this, 9)
        )

        binding.messagesCard.secondaryButton.setOnSafeClickListener(
            HomeFragmentAction(this, 10)
        )

        binding.featuresCard.secondaryButton.setOnSafeClickListener(
            HomeFragmentAction(this, 12)
        )

        binding.settingsButton.setOnSafeClickListener(
            HomeFragmentAction(this, 1)
        )

        // The click handler is set on the adapter after it is attached, so taps are handled as
        // soon as items bind.
        binding.resultsList.apply {
            setHasFixedSize(true)
            adapter = resultAdapter
            resultAdapter.onItemClick = HomeFragmentAction(this@HomeFragment, 2)
        }

        // Observers use viewLifecycleOwner so they are removed when the view is destroyed, not
        // when the fragment is.
        viewModel.news.observe(
            viewLifecycleOwner,
            FunctionObserver(6, HomeFragmentAction(this, 0))
        )

        viewModel.loadingEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(6, HomeFragmentAction(this, 11))
        )

        viewModel.stories.observe(
            viewLifecycleOwner,
            FunctionObserver(6, HomeFragmentAction(this, 14))
        )

        viewModel.screenEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(6, HomeFragmentAction(this, 15))
        )

        viewModel.categories.observe(
            viewLifecycleOwner,
            FunctionObserver(6, HomeFragmentAction(this, 16))
        )

        // featureAdapter and actionAdapter are nullable, so handlers reaching them before this
        // point see null rather than throwing.
        featureAdapter = MenuAdapter(requireContext())
        (binding.featuresCard.listView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = featureAdapter
        }
        featureAdapter?.onItemClick = HomeFragmentAction(this, 19)

        actionAdapter = MenuAdapter(requireContext())
        binding.actionsCard.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // getDimension returns a float; toInt truncates the pixel spacing, so 12.7 becomes 12.
            val spacing = resources
                .getDimension(2131165297).toInt()
            addItemDecoration(SpaceItemDecoration(spacing))
            adapter = actionAdapter
            actionAdapter?.onItemClick = HomeFragmentAction(this@HomeFragment, 17)
        }

        // Loading starts only after every observer is registered, so no emitted value arrives
        // before its observer is attached.
        viewModel.loadData()

        viewModel.execute(viewModel.requestScope, HomeViewModelAction(viewModel, 12))
    }

    override fun onResume() {
        super.onResume()

        // Categories are requested again on each resume, so returning to the screen refreshes
        // them.
        val request = viewModel.repository.loadCategories()
        // One observer receives the result and is also tracked for disposal
        val observer = CallbackPair(
            ConsumerAdapter(HomeEventHandler(viewModel, 1), 16),
            ConsumerAdapter(CommonCallback(16), 17),
            1
        )
        request.subscribe(observer)
        // Adding the observer to the view model's disposables ties the subscription to that
        // container rather than to this fragment.
        viewModel.disposables.add(observer)

        // Status bar styling is reapplied on each resume because other screens may change it.
        setLightStatusBar(true)
        setStatusBarColor(2131099830)
    }

    override fun onStart() {
        super.onStart()

        viewModel.execute(viewModel.requestScope, HomeViewModelAction(viewModel, 7))

        viewModel.execute(viewModel.requestScope, HomeViewModelAction(viewModel, 5))

        // Параметры движения по приложению
        arguments?.let { bundle ->
            val menu: Serializable? =
                when {
                    // From API 33 the typed getSerializable overload is used; older releases need
                    // the untyped, deprecated one.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        bundle.getSerializable("screenMenu", ScreensApp::class.java)
                    else ->
                        @Suppress("DEPRECATION")
                        bundle.getSerializable("screenMenu")
                }

            // Values that are not a listed ScreensApp, including null, do nothing.
            when (menu) {
                ScreensApp.INFO -> {
                    viewModel.router().navigate(MenuDirection(4))
                    viewModel.analytics.logEvent("\u041e\u0442\u043a\u0440\u044b\u0442\u0438\u0435. \u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f")
                }
                ScreensApp.CABINET -> {
                    viewModel.openCabinet(ScreensApp.CABINET)
                }
                ScreensApp.CABINET_LOYALTY -> {
                    viewModel.openCabinet(ScreensApp.CABINET_LOYALTY)
                }
                ScreensApp.CABINET_SETTINGS -> {
                    viewModel.openCabinet(ScreensApp.CABINET_SETTINGS)
                }
                ScreensApp.NEWS -> {
                    viewModel.router().navigate(NewsDirection(null, 3))
                }
                ScreensApp.VOTES -> {
                    viewModel.router().navigate(VotesDirection(0, null))
                }
                ScreensApp.MESSAGES_MAP -> {
                    viewModel.router().navigate(MessagesDirection(false, 0))
                }
                ScreensApp.KNOW_DATA -> {
                    viewModel.router().navigate(MenuDirection(6))
                }
                ScreensApp.MY_IDEAS -> {
                    // Screens tied to the user's account open only when authorized and otherwise
                    // send the user to authorization.
                    if (viewModel.preferences().isAuthorized()) {
                        viewModel.router().navigate(MenuDirection(7))
                    } else {
                        viewModel.openAuthorization()
                    }
                }
                ScreensApp.MY_ACCEPTED -> {
                    if (viewModel.preferences().isAuthorized()) {
                        viewModel.router().navigate(MessagesDirection(1))
                    } else {
                        viewModel.openAuthorization()
                    }
                }
                ScreensApp.MY_MESSAGES -> {
                    if (viewModel.preferences().isAuthorized()) {
                        viewModel.router().navigate(MessagesDirection(3))
                        viewModel.analytics.logEvent("\u041e\u0442\u043a\u0440\u044b\u0442\u0438\u0435. \u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f")
                    } else {
                        viewModel.openAuthorization()
                    }
                }
                ScreensApp.DIGITAL_ACCOUNT -> {
                    if (viewModel.preferences().isAuthorized()) {
                        viewModel.router().navigate(DigitalAccountDirection(null, 0))
                    } else {
                        viewModel.openAuthorization()
                    }
                }
                ScreensApp.SHOP -> {
                    if (viewModel.preferences().isAuthorized()) {
                        viewModel.router().navigate(ShopDirection("shop", null, 3))
                    } else {
                        viewModel.openAuthorization()
                    }
                }
                ScreensApp.SHOP_ORDERS -> {
                    if (viewModel.preferences().isAuthorized()) {
                        viewModel.router().navigate(ShopDirection("orders", null, 3))
                    } else {
                        viewModel.openAuthorization()
                    }
                }
                ScreensApp.SEND_PROBLEM -> {
                    viewModel.executeAuthorized(HomeViewModelAction(viewModel, 3))
                }
                else -> Unit
            }
            // With keepArguments set, the bundle stays until the user is authorized, so the
            // requested screen opens after sign-in; without it the bundle is cleared at once.
            viewModel.run {
                when {
                    this.keepArguments && this.preferences().isAuthorized() -> {
                        this.keepArguments = false
                        bundle.clear()
                    }
                    !this.keepArguments -> {
                        bundle.clear()
                    }
                }
            }
        }
        // Uses the cached news value, so the update card reflects whatever news was last loaded.
        showUpdate(viewModel.news.value?.updateInfo)
    }

    companion object
}
