package app.home

import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import location.ServiceContainer
import app.repository.SessionStorage
import app.ui.views.ViewUtils
import app.viewmodel.ViewModelFactory

class IntroDependencyProvider(val activity: IntroContainerActivity, val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            // id 0 resolves SessionStorage from the Koin root scope; any other id builds a
            // ViewModelFactory for this activity.
            0 -> (ViewUtils.koinOf(activity).registry as ServiceContainer).rootScope().get(SessionStorage::class, null)
            else -> ViewModelFactory(activity.viewModelStore, activity)
        }
    }
}
