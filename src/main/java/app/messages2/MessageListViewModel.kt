package app.messages2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The state the status pages of the messages screen share: which status each page shows and
 * whether it already holds loaded messages. Pages not registered show the status of their own
 * position and count as empty.
 */
class MessageListViewModel : ViewModel() {
    private val states = HashMap<Int, Int>()
    private val loaded = HashSet<Int>()

    /** The status position the page at [position] shows. */
    fun getState(position: Int): Int = states[position] ?: position

    fun setState(position: Int, state: Int) {
        states[position] = state
    }

    /** True once the page at [position] has loaded messages. */
    fun hasValues(position: Int): Boolean = position in loaded

    fun setHasValues(position: Int, hasValues: Boolean) {
        if (hasValues) loaded.add(position) else loaded.remove(position)
    }
}

/** A view model shared by the fragments of the host activity (the pages and their pager). */
inline fun <reified T : ViewModel> Fragment.shared(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity())[T::class.java] }
