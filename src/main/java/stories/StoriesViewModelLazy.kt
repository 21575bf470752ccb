package stories

import androidx.fragment.app.Fragment
import app.viewmodel.getViewModel

/** The stories screen's view model from Koin, in the store [owner] names ([kind] 24: the stories). */
class StoriesViewModelLazy(private val fragment: Fragment, private val owner: () -> Any?, private val kind: Int) :
    () -> StoriesViewModel {
    override fun invoke(): StoriesViewModel = fragment.getViewModel(owner, StoriesViewModel::class, null)
}
