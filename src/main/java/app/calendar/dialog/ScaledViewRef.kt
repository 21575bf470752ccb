package app.calendar.dialog

import androidx.fragment.app.Fragment
import app.viewmodel.ViewModelFactory

/**
 * The view model store a screen's view model lives in; [kind] 15 (the pass reason screen) shares
 * its activity's store, so the pass screens see one view model.
 */
class ScaledViewRef(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = fragment.requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
}
