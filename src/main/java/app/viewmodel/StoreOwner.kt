package app.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.dialog.DispatchRunnable
import app.koin.modules.DependencyLazy
import app.ui.BaseFragment
import app.ui.ConfigHolder
import com.weltevik.managetogether.R

/**
 * The splash screen ("SplashFragment", ScreenFactory(24)) in MainActivity's container. After a
 * moment it hands the launch intent on to IntroContainerActivity (DispatchRunnable 6).
 */
class StoreOwner : BaseFragment<ConfigHolder>() {

    /** MainActivity's AppLaunchTracker, which holds the launch intent. */
    @JvmField
    val intentLazy = lazy(LazyThreadSafetyMode.NONE, DependencyLazy(this, ViewModelLambda(this, 0), 17))

    /** This screen's own view model; its router opens the next screen. */
    @JvmField
    val stateLazy = lazy(LazyThreadSafetyMode.NONE, DependencyLazy(this, ViewModelLambda(this, 1), 18))

    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.fragment_splash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler.postDelayed(DispatchRunnable(this, 6), SPLASH_DELAY_MS)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val SPLASH_DELAY_MS = 1000L
    }
}
