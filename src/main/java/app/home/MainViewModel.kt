package app.home

import analytics.AnalyticsReporter
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.weltevik.managetogether.core.models.News
import com.weltevik.managetogether.core.models.ProfileInfo
import com.weltevik.managetogether.core.models.ScreensApp
import com.weltevik.managetogether.core.models.SystemData
import app.calendar2.ScreenFactory
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.MapUtils
import app.ui.PhotoLoader
import app.ui.RequestFactory
import app.ui.SingleLiveEvent
import app.ui.SingletonHolderE
import app.ui.SingletonHolderM
import app.repository.AppRepository
import app.screens.CabinetIntroScreen
import app.screens.EposOrMessageScreen
import app.screens.HowToScreen
import app.screens.LogInNavigation
import timber.log.Timber
import java.util.ArrayList

/**
 * The view model of the intro activity, shared with its home screen (HomeFragment takes it from
 * the activity's store). Subscriptions made in init are added to disposables, so they live exactly
 * as long as this view model. The requests are the ScreenInvoker cases.
 */
class MainViewModel(@JvmField val rxBus: RequestFactory, @JvmField val networkRepository: AppRepository, @JvmField val statisticManager: AnalyticsReporter, @JvmField val context: Context) : BaseViewModel() {
    private val items = ArrayList<Any>()
    val news: MutableLiveData<News> = MutableLiveData()
    val navigation = ConfigHolder()
    val systemData: MutableLiveData<SystemData> = MutableLiveData()
    val stories: MutableLiveData<Any?> = MutableLiveData()
    val profileInfo: MutableLiveData<ProfileInfo> = MutableLiveData()
    val avatar: MutableLiveData<ByteArray> = MutableLiveData()
    @JvmField
    val loadingEvent = SingleLiveEvent()
    @JvmField
    val refreshEvent = SingleLiveEvent()
    val screenEvent = SingleLiveEvent()
    val eventTrigger4 = SingleLiveEvent()
    val categories: MutableLiveData<List<Any?>> = MutableLiveData()
    val selectionData: MutableLiveData<Pair<*, *>?> = MutableLiveData()
    val menuItems: MutableLiveData<Any?> = MutableLiveData()
    /** Asks the intro activity to open the digital account (or sign-in for a guest). */
    val digitalEvent = SingleLiveEvent()
    /** Asks the intro activity to open the open-data map (or sign-in for a guest). */
    val openDataEvent = SingleLiveEvent()
    var started: Boolean = false
    /**
     * Set while a screen asked for through the home screen's arguments waits for sign-in; the
     * arguments are then kept until the user is authorized.
     */
    var keepArguments: Boolean = false

    init {
        // The how-to screen is shown on every start until the "showHowTo" preference is set to
        // false; a missing key counts as true.
        if (preferences.preferences.getBoolean("showHowTo", true)) {
            router.navigateTo(HowToScreen(false))
        }
        if (preferences.isLoggedIn) {
            // The messaging token is only requested for an authorized user; the success and
            // failure listeners attach to the same pending task.
            val token = FirebaseMessaging.getInstance().token
            token.addOnSuccessListener { HomeEventHandler(this, 3)(it) }
            token.addOnFailureListener { Timber.e(it) }
        }
        // Separate connectivity-guarded actions: the first runs only when authorized, the next two
        // always run, in this order.
        if (preferences.isLoggedIn) {
            runIfConnected(context, ScreenInvoker(this, 0))
        }
        runIfConnected(context, ScreenInvoker(this, 9))
        runIfConnected(context, ScreenInvoker(this, 2))

        // Each bus stream is subscribed with its disposable registered, so events stop reaching a
        // cleared view model.
        addDisposable(rxBus.forClass(PhotoLoader::class.java).subscribe { HomeEventHandler(this, 14)(it) })
        // Decompiled as CommonCallback(this), whose kind can only throw; the drawer data is
        // reloaded instead.
        addDisposable(rxBus.forClass(MapUtils::class.java).subscribe { refresh() })
        addDisposable(rxBus.forClass(SingletonHolderE::class.java).subscribe { HomeEventHandler(this, 0)(it) })
        // Signed in (the log-in screen's event): the drawer's profile block loads as after a sign-out.
        addDisposable(rxBus.forClass(SingletonHolderM::class.java).subscribe { ScreenRunnable(this, 2).run() })
        // Tracked once per view model creation, after every subscription is in place.
        statisticManager.trackEvent("Открытие. Главная страница")
    }
    
    override fun createState(): ConfigHolder {
        return navigation
    }

    override fun onNoNetwork() {
        router.navigateTo(ScreenFactory(8))
    }

    /** The context the requests check the network with (execute). */
    val state: Context get() = context

    /** Runs [task] (a ScreenInvoker) when [context] has a network. */
    fun execute(context: Context, task: Function0<*>) = runIfConnected(context, task)

    fun refresh() {
        if (preferences.isLoggedIn) {
            runIfConnected(context, ScreenInvoker(this, 4))
        }
    }

    /**
     * Reloads what the home screen and the drawer show for the signed-in user.
     */
    fun loadData() {
        refresh()
    }

    /**
     * The retry button of the no-network state: loads the home data again when connected.
     */
    fun handleNoNetworkEvent() {
        runIfConnected(context, ScreenInvoker(this, 7))
        refresh()
    }

    fun goToLogin() {
        router.navigateTo(LogInNavigation(false))
    }

    /**
     * navigateTo pushes the cabinet intro screen onto the back stack, while showScreen replaces
     * the current one; the trailing 0 and 1 select different variants.
     */
    fun openScreen(screen: ScreensApp) {
        router.navigateTo(CabinetIntroScreen(screen, 0))
    }

    fun showScreen(screensApp: ScreensApp) {
        router.replaceScreen(CabinetIntroScreen(screensApp, 1))
    }

    /**
     * With checkNetwork set, an unauthorized user is sent to the no-network screen instead of the
     * message; without it the message is always shown.
     */
    fun showMessage(message: String?, checkNetwork: Boolean) {
        if (checkNetwork) {
            if (preferences.isLoggedIn) {
                router.navigateTo(EposOrMessageScreen(null, message, 1))
            } else {
                onNoNetwork()
            }
            return
        }
        router.navigateTo(EposOrMessageScreen(null, message, 1))
    }
}
