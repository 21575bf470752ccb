package app.ui.handlers

import android.os.Parcelable
import app.viewmodel.ViewModelFactory

/**
 * Supplies the screen arguments (kind 0) or a [ViewModelFactory] (any other kind) for [fragment].
 */
class LazyFactory(private val fragment: LogInViewModel, private val kind: Int) : Function0<Any?> {
    /**
     * Kind 0 requires the arguments bundle to hold a HashSetTypeToken under its simple class name.
     * If it is absent, the !! throws.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val argName = HashSetTypeToken::class.java.simpleName
            val parcelable = fragment.requireArguments().getParcelable<Parcelable>(argName)
            parcelable!! as HashSetTypeToken
        }
        else -> {
            ViewModelFactory(fragment.requireContext())
        }
    }
}
