/*
 * Base for fragment screens that inflates the layout from getLayoutId and keeps the created view
 * in rootView. On each resume it picks the window-inset padding for that view by checking which
 * screen sits in the parent's container. It owns a timeout helper that is resumed and paused along
 * with the fragment. It also has a loader dialog, a launcher for the system app details page, and
 * a state dispatch that maps a config mode to one of two overridable hooks.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.calendar3.EventsFragment
import app.lanvonia.LanvoNiaMapFragment
import app.health.MyHealthFragment
import app.koin.modules.MessagesMapFragment
import app.map2.OpenDataMapFragment
import app.problemform.ProblemAddressFragment
import app.screens.AppSettingsStore
import app.ui3.InsetsPaddingListener
import app.ui3.applyInsetsPadding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.presentation.cabinet.info.CabinetInfoFragment
import intents.AppSettingsIntent
import org.koin.android.ext.android.get
import settings.AppSettingsViewModel
import timeout.TimeoutAwarenessHelper
import zalrovel.ZalroVelFragment

abstract class BaseFragment<STATE : ConfigHolder> : Fragment(), VisibilityListener {

    abstract fun getLayoutId(): Int

    var rootView: View? = null

    var dialog: AlertDialog? = null

    private val viewModel by lazy { get<AppSettingsViewModel>() }

    val router by lazy { get<AppSettingsStore>() }

    fun router() = router

    /** The router, as the screens that go back with navigator().back() name it. */
    fun navigator(): AppSettingsStore = router

    /**
     * The launcher is registered in a field initializer so it exists before the fragment is
     * created, as the Activity Result API requires. Its result callback does nothing.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}


    private var timeoutHelper: TimeoutAwarenessHelper? = null

    /**
     * Returning null for -1 means the fragment has no view. onViewCreated is then never called and
     * rootView stays null, so the inset code in onResume does nothing.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        if (getLayoutId() != -1) {
            inflater.inflate(getLayoutId(), container, false)
        } else {
            null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is built here rather than at construction because requireContext throws until
        // the fragment is attached.
        timeoutHelper = TimeoutAwarenessHelper(requireContext(), this)
    }

    final override fun onVisible() {
    }

    final override fun onGone() {
        viewModel.dispatch(AppSettingsIntent.CancelTimer)
    }

    override fun onResume() {
        super.onResume()
        // Three containers are checked in order and the first hit wins; for example, an empty
        // content with a form in formContent lets the form decide. The match may be a different
        // fragment than this one.
        var fragment = parentFragmentManager.findFragmentById(R.id.content)
        if (fragment == null) {
            fragment = parentFragmentManager.findFragmentById(R.id.formContent)
            if (fragment == null)
                fragment = parentFragmentManager.findFragmentById(R.id.fragment_container)
        }
        when (fragment) {
            is MessagesMapFragment,
            is OpenDataMapFragment,
            is LanvoNiaMapFragment,
            is EventsFragment,
            is ZalroVelFragment,
            is MyHealthFragment,
            is ProblemAddressFragment -> rootView?.applyInsetsPadding(false)

            is CabinetInfoFragment -> {
                // This applies only on API 35 and up; on older versions this screen gets no inset
                // handling here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                    rootView?.let {
                        ViewCompat.setOnApplyWindowInsetsListener(
                            it,
                            InsetsPaddingListener(
                                applyTopInset = false, applyBottomInset = false
                            )
                        )
                    }
            }

            // With no fragment in any container, the padding call gets false, the same as the
            // listed map and list screens.
            null -> rootView?.applyInsetsPadding(false)

            else -> rootView?.applyInsetsPadding(true)
        }
        timeoutHelper?.resume()
    }

    override fun onPause() {
        timeoutHelper?.pause()
        super.onPause()
    }

    /**
     * Only AlternateConfigMode reaches onAlternateState; SECOND and every other mode fall back to
     * onDefaultState.
     */
    fun handleState(state: STATE) {
        when (state.mode) {
            DefaultConfigMode.SECOND -> {
                onDefaultState()
            }

            AlternateConfigMode -> {
                onAlternateState()
            }

            else -> {
                onDefaultState()
            }
        }
    }

    /** The same as [handleState], as the list screens call it. */
    fun showState(state: STATE) = handleState(state)

    open fun onAlternateState() {

    }

    open fun onDefaultState() {

    }

    /**
     * The dialog is built once and is always cancelable. Later calls dismiss it and then show the
     * same instance again.
     */
    fun showDialog(context: Context) {
        if (dialog == null) {
            dialog = AlertDialog.Builder(context, R.style.CustomDialogTheme)
                .setView(R.layout.loader_layout).setCancelable(true).create()
        } else {
            dismissDialog()
        }
        dialog?.run { show() }

    }

    fun dismissDialog() {
        dialog?.run { dismiss() }
    }

    fun openAppSettings() {
        // The URI targets this app's own details page, as package:<package name>. The launcher's
        // result is ignored.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${requireContext().packageName}")
        }
        settingsLauncher.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
    }
}
