package app.home

import analytics.AnalyticsReporter
import android.content.Context
import androidx.lifecycle.MutableLiveData
import galdavia.organization2.CommonCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.weltevik.managetogether.core.models.ScreensApp
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.MapUtils
import app.ui.PhotoLoader
import app.ui.RequestFactory
import app.ui.SingleLiveEvent
import app.ui.SingletonHolderE
import observers.ConsumerObserver
import payments.FunctionAdapter
import app.repository.AppRepository
import app.screens.CabinetIntroScreen
import app.screens.HowToScreen
import screens.MessageScreen
import screens.NoNetworkScreen
import java.util.ArrayList

/**
 * Subscriptions made in init are added to disposables, so they live exactly as long as this view
 * model.
 */
class MainViewModel(rxBus: RequestFactory, networkRepository: AppRepository, statisticManager: AnalyticsReporter, context: Context) : BaseViewModel() {
    private val items = ArrayList<Any>()
    val liveData: MutableLiveData<Any> = MutableLiveData()
    val navigation = ConfigHolder()
    val liveData2: MutableLiveData<Any> = MutableLiveData()
    private val stateLiveData: MutableLiveData<Any> = MutableLiveData()
    val liveData3: MutableLiveData<Any> = MutableLiveData()
    val liveData4: MutableLiveData<Any> = MutableLiveData()
    val liveData5: MutableLiveData<Any> = MutableLiveData()
    val eventTrigger = SingleLiveEvent()
    val eventTrigger2 = SingleLiveEvent()
    private val actionEvent = SingleLiveEvent()
    val eventTrigger3 = SingleLiveEvent()
    val eventTrigger4 = SingleLiveEvent()
    val liveData6: MutableLiveData<Any> = MutableLiveData()
    val liveData7: MutableLiveData<Any> = MutableLiveData()
    val liveData8: MutableLiveData<Any> = MutableLiveData()
    var started: Boolean = false
    private val networkRepository: AppRepository = networkRepository
    private val statisticManager: AnalyticsReporter = statisticManager
    private val context: Context = context
    
    init {
        // The how-to screen is shown on every start until the "showHowTo" preference is set to
        // false; a missing key counts as true.
        if (preferences.sharedPreferences.getBoolean("showHowTo", true)) {
            router.navigateTo(HowToScreen(false))
        }
        if (preferences.isAuthorized()) {
            // The messaging token is only requested for an authorized user; the success and
            // failure listeners attach to the same pending task.
            val token = FirebaseMessaging.getInstance().token
            token.addOnSuccessListener(FunctionAdapter(HomeEventHandler(this, 3), 24))
            token.addOnFailureListener(com.huawei.hms.framework.common.a_2(25))
        }
        // Separate connectivity-guarded actions: the first runs only when authorized, the next two
        // always run, in this order.
        if (preferences.isAuthorized()) {
            runIfConnected(context, ConnectionAction(this, 0))
        }
        runIfConnected(context, ConnectionAction(this, 9))
        runIfConnected(context, ConnectionAction(this, 2))

        // Each bus stream is subscribed through a ConsumerObserver that is also registered for
        // disposal, so events stop reaching a cleared view model.
        val photoLoaderEvents = rxBus.forClass(PhotoLoader::class.java)
        val observer = ConsumerObserver(CallbackDispatcher(HomeEventHandler(this, 14), 12))
        photoLoaderEvents.subscribe(observer)
        disposables.add(observer)
        val mapEvents = rxBus.forClass(MapUtils::class.java)
        val observer2 = ConsumerObserver(FunctionAdapter(CommonCallback(this), 14))
        mapEvents.subscribe(observer2)
        disposables.add(observer2)
        val holderEvents = rxBus.forClass(SingletonHolderE::class.java)
        val observer3 = ConsumerObserver(FunctionAdapter(HomeEventHandler(this, 0), 15))
        holderEvents.subscribe(observer3)
        disposables.add(observer3)
        // Tracked once per view model creation, after every subscription is in place.
        statisticManager.trackEvent("Открытие. Главная страница")
    }
    
    override fun createState(): ConfigHolder {
        return navigation
    }

    override fun onNoNetwork() {
        router.navigateTo(NoNetworkScreen(false))
    }

    fun refresh() {
        if (preferences.isAuthorized()) {
            runIfConnected(context, ConnectionAction(this, 4))
        }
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
            if (preferences.isAuthorized()) {
                router.navigateTo(MessageScreen(null, message, 1))
            } else {
                onNoNetwork()
            }
            return
        }
        router.navigateTo(MessageScreen(null, message, 1))
    }
}
