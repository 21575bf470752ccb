package achievements

import androidx.fragment.app.Fragment
import app.viewmodel.ViewModelFactory

/**
 * Where the cabinet info screen's AchievementsViewModel lives (ViewModelLazyFactory 24): its
 * activity's store, shared with the cabinet's other screens.
 */
class AchievementsInitializer(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? =
        ViewModelFactory(fragment.requireActivity().viewModelStore, fragment.requireActivity())
}
