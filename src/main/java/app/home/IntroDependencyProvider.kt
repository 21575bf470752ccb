package app.home

import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import app.repository.SessionStorage
import org.koin.android.ext.android.getKoin

class IntroDependencyProvider(val activity: IntroContainerActivity, val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            // id 0 resolves SessionStorage from the Koin root scope; any other id gives the
            // activity as the owner of the view models' store.
            0 -> activity.getKoin().get<SessionStorage>()
            else -> activity
        }
    }
}
