package app.lanvonia

import androidx.fragment.app.Fragment
import app.viewmodel.ViewModelFactory

/** The map screen's view model store: the fragment's own. */
class LanvoNiaInitializer(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = ViewModelFactory(fragment.viewModelStore, fragment)
}
