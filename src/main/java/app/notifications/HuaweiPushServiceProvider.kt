/*
 * Wraps a HuaweiPushService and an index into a no-argument function that looks up one dependency
 * through that service's Koin container on every call.
 */
package app.notifications

import app.repository.AppRepository
import app.repository.SessionStorage
import org.koin.android.ext.android.getKoin
import app.ui.views.ViewUtils
import com.weltevik.managetogether.presentation.push.HuaweiPushService

// Lazily resolves AppRepository (index 0) or SessionStorage from the dependency container
class HuaweiPushServiceProvider( private val service:HuaweiPushService,private val index:Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(index){
            // Any index other than 0, including negative ones, falls through to SessionStorage.
            0-> service.getKoin().get<Any?>(AppRepository::class, null)
            else -> service.getKoin().get<Any?>(SessionStorage::class, null)
        }

    }
}
