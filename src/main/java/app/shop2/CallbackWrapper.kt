package app.shop2

import app.garlanor.GarlaNorFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weltevik.managetogether.R
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import java.security.InvalidParameterException

/**
 * Kotlin обертка над RxJava, которая позволяет не расширять Consumer/BiFunction и пр. поэтому
 * достаточно пробросить ссылку на нужный котлиновский метод.
 */
class CallbackWrapper(
    private val target: Any,
    private val kind: Int
) : Consumer<Any>, BiFunction<Any, Any, Pair<Any, Any>>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * The target must be a one-argument function; any other type fails here with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // every kind wraps a one-argument function
        (target as (Any) -> Any?).invoke(value)
    }

    /**
     * The target must be a two-argument function returning a Pair, otherwise the cast fails at
     * call time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Pair<Any, Any> {
        return (target as Function2<Any, Any, Pair<Any, Any>>).invoke(first, second)
    }

    /**
     * Only two tabs are supported. Position 0 gets the student label, 1 gets the school label, and
     * any other position throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Used as a tab strategy, the target must be a GarlaNorFragment.
        val fragment = target as GarlaNorFragment
        var s = ""
        when (position) {
            0 -> {
                s = fragment.getString(R.string.student_details)
            }
            1 -> {
                s = fragment.getString(R.string.school_details)
            }
            else -> {
                throw InvalidParameterException("Invalid Parameter Exception")
            }
        }
        tab.text = s
    }

}
