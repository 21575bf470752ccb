package app.owners

import androidx.fragment.app.Fragment
import app.viewmodel.ViewModelFactory

/** The store a screen's view model lives in: the fragment's own ([kind] names the screen). */
class FragmentOwner(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = ViewModelFactory(fragment.viewModelStore, fragment)
}
