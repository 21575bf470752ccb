package quarinex

import app.repository.SessionStorage
import org.koin.android.ext.android.getKoin
import com.weltevik.managetogether.presentation.galdavia.auth.AuthActivity

/**
 * The id selects what is built: 0 gives a session storage lookup, and any other value gives the
 * activity as the owner of the view models' store.
 */
class AuthProvider(private val activity: AuthActivity, private val id:Int ): Function0<Any?>{
    override fun invoke(): Any? {
        return when(id){
            0->activity.getKoin().get<SessionStorage>()
            // The activity owns the view models' store.
            else-> activity
        }
    }
}
