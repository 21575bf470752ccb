/*
 * Shows a web page in a WebView with JavaScript enabled, after clearing all cookies. The back
 * button and the view model's script result are routed through SocialAuthAction. Kind 0 exits
 * through the router. Kind 1 stores each string from resultLiveData in currentUrl. The page client
 * is DetailWebViewClient, built with this fragment and kind 2. The hosting context has to
 * implement AuthListener, which onAttach enforces.
 */
package socialauth

import android.content.Context
import android.os.Bundle
import android.webkit.CookieManager
import app.lambda.DetailWebViewClient
import androidx.lifecycle.Observer
import app.viewmodel2.AuthListener
import app.ui3.viewBinding
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.setOnClickAction
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialAuthFragment : BaseFragment<ConfigHolder>() {

    override fun getLayoutId(): Int = R.layout.fragment_social_auth

    val viewModel: SocialAuthViewModel by viewModel()
    val binding by viewBinding(SocialAuthBindingFunction.bindingFunction)

    var isFirstLoad: Boolean = true

    /** [isFirstLoad] under the name the page client reads. */
    var firstLoad: Boolean
        /**
         * The setter needs a JVM name of its own because isFirstLoad's setter already compiles to
         * setFirstLoad, and two setFirstLoad methods would clash. The getters do not clash, since
         * they are isFirstLoad and getFirstLoad.
         */
        @JvmName("assignFirstLoad") set(value) { isFirstLoad = value }
        get() = isFirstLoad
    var currentUrl: String = ""
    lateinit var authListener: AuthListener
    private val webViewClient = DetailWebViewClient(this, 2)

    companion object


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // JavaScript is switched on before loadUrl, so scripts already run on the first load.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = webViewClient

        // Cookies are cleared before the page loads, so it opens without an earlier session. flush
        // then writes the cleared store out.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        binding.webView.loadUrl("https://cabinet.example/register")


        binding.imageView.setOnClickAction(SocialAuthAction(0, this))

        // Each script string is stored in currentUrl through kind 1. The observer is bound to the
        // view's lifecycle, so it stops with the view.
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer(SocialAuthAction(1, this)))

        // The page's script is requested only while connected.
        viewModel.runIfConnected(viewModel.context) { viewModel.loadJsCommands() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not an AuthListener makes this cast throw. The exception is rethrown
        // as IllegalArgumentException, so attaching to such a host fails at once.
        try {
            authListener = context as AuthListener
        } catch (e: Exception) {
            throw java.lang.IllegalArgumentException("Not implement AuthListener")
        }
    }
}
