package app.home

import org.koin.android.ext.android.getKoin
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import app.repository.SessionStorage
import app.viewmodel.ViewModelFactory

class IntroDependencyProvider(val activity: IntroContainerActivity, val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            // id 0 resolves SessionStorage from the Koin root scope; any other id builds a
            // ViewModelFactory for this activity.
            0 -> activity.getKoin().get<Any>(SessionStorage::class, null)
            else -> ViewModelFactory(activity.viewModelStore, activity)
        }
    }
}
