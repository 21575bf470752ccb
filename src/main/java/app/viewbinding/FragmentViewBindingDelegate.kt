/*
 * A property delegate that builds a fragment's view binding on first read and caches it in binding
 * for later reads. At construction it registers a FragmentViewBindingObserver for itself on the
 * fragment lifecycle. A read before the fragment's view exists throws IllegalStateException.
 */
package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.weltevik.managetogether.core.common.delegate.FragmentViewBindingObserver
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) {

    var binding: T? = null

    init {
        fragment.lifecycle.addObserver(FragmentViewBindingObserver(this))
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val viewLifecycleOwner =
            try {
                // viewLifecycleOwner throws when there is no view, and that error is turned into a
                // clearer IllegalStateException.
                fragment.viewLifecycleOwner
            } catch (e: Exception) {
                throw IllegalStateException(
                    "Should not attempt to get fragment viewLifecycleOwner when Fragment views are destroyed."
                )
            }

        // Every lifecycle state except DESTROYED is at least INITIALIZED, so only a destroyed view
        // lifecycle fails here.
        if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException(
                "Should not attempt to get bindings when Fragment views are destroyed."
            )
        }

        // requireView throws if the fragment has no view; otherwise the new binding is stored
        // before it is returned.
        return viewBindingFactory(thisRef.requireView())
            .also { binding = it }
    }
}
