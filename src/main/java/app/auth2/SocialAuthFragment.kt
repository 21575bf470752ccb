/*
 * Shows a social sign-in page in a web view, choosing both the URL and the analytics event from
 * the "screen" argument. onAttach first requires the host to implement AuthListener.
 * onActivityCreated then sets up the web view, loads the page through loadSocialUrl, which clears
 * cookies first, and makes the back image exit through the router. The view model is built lazily
 * from the same "screen" value, passed through FragmentAction with id 0.
 */
package app.auth2

import android.content.Context
import android.os.Bundle
import android.webkit.CookieManager
import app.lambda.DetailWebViewClient
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.setOnClickAction
import app.ui3.DialogHelper2
import app.viewmodel2.AuthListener
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

class SocialAuthFragment: BaseFragment<ConfigHolder>() {

    lateinit var callback: AuthListener
    var pendingLoad = true
    var webViewReady = false

    val layoutRes = R.layout.fragment_social_auth
    /**
     * Branch 0 of FragmentAction returns parametersOf with the screen argument, so the cast holds;
     * the view model is created on first access, which here is in onActivityCreated.
     */
    val viewModel: SocialAuthViewModel by viewModel { FragmentAction(this, 0)() as ParametersHolder }

    val binding by DialogHelper2.viewBinding(this, BindingFunction.BINDER)

    val webViewClient = DetailWebViewClient(this, 3)

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // JavaScript, DOM storage and the client are set before the argument block below loads any
        // URL, so the first page already runs with them.
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            this.webViewClient = this@SocialAuthFragment.webViewClient
        }

        arguments ?.let { args ->
            val parameter = args.getBoolean("parameter",false)
            // A missing or unknown screen matches no branch in either when, so no page loads and
            // no event is tracked.
            val screen = args.getString("screen")?:""
            when (screen) {
                "SOCIAL_ESIA" -> {
                    // Example: parameter true gives .../login_social/esia?only_esia=1, while false
                    // or absent gives the bare esia URL.
                    loadSocialUrl("https://portal.example/login_social/esia" + if (parameter) "?only_esia=1" else "")
                }
                "SOCIAL_FB" -> {
                    loadSocialUrl("https://portal.example/login_social/fb")
                }
                "SOCIAL_VK" -> {
                    loadSocialUrl("https://portal.example/login_social/vk")
                }
            }

            // Отправка статистики
            viewModel.statisticManager.apply {
                when (screen) {
                    "SOCIAL_ESIA" -> trackEvent("Авторизация через Есия")
                    "SOCIAL_FB" -> trackEvent("Авторизация через ФБ")
                    "SOCIAL_VK" -> trackEvent("Авторизация через ВК")
                }
            }
        }

        // Back closes this web page.
        binding.imageView.setOnClickAction { viewModel.router.exit() }
    }

    override fun getLayoutId() = layoutRes

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // onAttach runs before onActivityCreated, so callback is set before later code can use
            // it; a host without AuthListener fails here, and the cast error is rethrown as
            // IllegalArgumentException.
            callback = context as AuthListener
        } catch (e: Exception) {
            throw IllegalArgumentException("Not implement AuthListener")
        }
    }

    fun loadSocialUrl(url: String) {
        // All cookies are removed and flushed before loading, so the page opens without a session
        // left from an earlier sign-in.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        binding.webView.loadUrl(url)
    }

    companion object
}
