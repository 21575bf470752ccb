package ui.pointshowto

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.ViewModelFactory

// kind 0 scopes the view model to the host activity, any other kind to the fragment itself.
class ViewModelStoreLambda(
    private val owner: PointsHowToFragment,
    private val kind: Int
) : () -> ViewModelFactory {

    override fun invoke(): ViewModelFactory {
        return when (kind) {
            0 -> {
                // The same activity serves as both the store owner and the factory's second
                // argument, so every fragment of that activity shares the instance.
                val storeOwner: ViewModelStoreOwner = owner.requireActivity()
                val activity: FragmentActivity = owner.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
            else -> ViewModelFactory(owner.viewModelStore, owner)
        }
    }

}
