package quarinex

import S0.x
import app.repository.SessionStorage
import com.weltevik.managetogether.presentation.galdavia.auth.AuthActivity

/**
 * The id selects what is built: 0 gives a session storage lookup, and any other value gives the
 * view model result for the activity.
 */
class AuthProvider(private val activity: AuthActivity, private val id:Int ): Function0<Any?>{
    override fun invoke(): Any? {
        return when(id){
            0->(activity.x().b_3 as G0.e_2).y().a(SessionStorage::class, null)
            else-> E8.a_2(activity.viewModelStore, activity)
        }
    }
}
