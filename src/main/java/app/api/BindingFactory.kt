package app.api

import app.repository.SessionStorage
import app.ui.RequestFactory
import org.koin.core.component.KoinComponent

/**
 * kind picks the type to resolve for UnauthorizedHandler: 0 gives the app bus (RequestFactory),
 * anything else gives SessionStorage.
 */
class BindingFactory(private val owner: KoinComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.getKoin().get<RequestFactory>()
            else -> owner.getKoin().get<SessionStorage>()
        }
    }
}
