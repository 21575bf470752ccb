package app.messages3

import app.ui.RequestFactory
import app.viewmodel2.AuthListener
import org.koin.core.component.get
import socialauth.SocialAuthViewModel
import socialauth.SocialAuthFragment as LoginWebFragment

/** The login page's check flag, which is the fragment's first-load flag. */
var LoginWebFragment.isChecking: Boolean
    get() = isFirstLoad
    set(value) { isFirstLoad = value }

/** The host the login page reports to. */
val LoginWebFragment.callback: AuthListener
    get() = authListener

/** The app's event bus, from Koin. */
val SocialAuthViewModel.eventBus: RequestFactory
    get() = get()

fun RequestFactory.post(event: Any) = publish(event)
