/*
 * Base view model that takes three Koin services lazily, on first use, through LazyServiceProvider
 * kinds 0, 1 and 2. Screen state goes out as ConfigHolder values through stateLiveData. Rx
 * subscriptions gather in one CompositeDisposable, which is disposed when the model is cleared.
 * Actions can be gated on login or on connectivity, and both gates fall back to onNoNetwork.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.SessionStorage
import app.screens.AppSettingsStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.core.component.KoinComponent
import kotlin.LazyThreadSafetyMode

abstract class BaseViewModel : ViewModel(), KoinComponent {

    /**
     * SYNCHRONIZED makes concurrent first reads share one resolved instance.
     */
    private val routerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyServiceProvider(this, 0))

    private val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyServiceProvider(this, 1))

    private val updateChecker = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyServiceProvider(this, 2))

    val stateLiveData: MutableLiveData<ConfigHolder> = MutableLiveData()

    @JvmField val disposables = CompositeDisposable()

    /**
     * Resolved by kind 0, which asks Koin for AppSettingsStore.
     */
    val router: AppSettingsStore
        get() = routerLazy.value as AppSettingsStore

    /**
     * Resolved by kind 1, which asks Koin for SessionStorage.
     */
    val preferences: SessionStorage
        get() = preferencesLazy.value as SessionStorage

    fun router() = router

    fun preferences() = preferences

    /** The handler of a failed token check (the profile loads): it tells the session's signals. */
    fun authErrorHandler(): ApiClient = updateChecker.value as ApiClient


    @CallSuper
    open fun showLoading() {
        createState().mode = AlternateConfigMode
        setState(createState())
    }

    @CallSuper
    open fun showContent() {
        createState().mode = DefaultConfigMode.SECOND
        setState(createState())
    }

    open fun onNoNetwork() {}

    /**
     * setValue must be called on the main thread, while postState can be called from any thread.
     */
    fun setState(state: ConfigHolder) {
        stateLiveData.value = state
    }

    fun postState(state: ConfigHolder) {
        stateLiveData.postValue(state)
    }

    abstract fun createState(): ConfigHolder

    fun clearRouter() {
        router.exit()
    }

    /**
     * A null disposable is ignored.
     */
    fun addDisposable(disposable: Disposable?) {
        disposable?.let { disposables.add(it) }
    }

    /** The same as [addDisposable], under the name the request dispatchers call it by. */
    fun addSubscription(disposable: Disposable?) = addDisposable(disposable)

    override fun onCleared() {
        // Disposes only once, and then lets ViewModel finish clearing.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }

    fun runIfAuthorized(action: () -> Unit) {
        // A logged-out user gets the same onNoNetwork fallback as a missing connection.
        if (preferences.isLoggedIn) {
            action()
        } else {
            onNoNetwork()
        }
    }

    /** The same for the Java tasks (raw Function0) the screens pass. */
    @JvmName("runTaskIfConnected")
    fun runIfConnected(context: Context, task: Function0<*>) = runIfConnected(context) { task.invoke() }

    fun runIfConnected(context: Context, action: () -> Unit) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null active network counts as disconnected.
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (isConnected) {
            action()
        } else {
            (this.updateChecker.value as ApiClient).notifier
            // The screen's own no-network state (most open the no-network screen).
            onNoNetwork()
        }
    }

}
