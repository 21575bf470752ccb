package app.screens

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A destination for the router. A screen with an intent starts an activity; otherwise its fragment
 * is shown in the navigator's container. [screenKey] names the fragment and its back stack entry.
 *
 * The int argument that subclasses pass (always 4) is not used.
 */
abstract class AppScreen(@Suppress("UNUSED_PARAMETER") flags: Int = 0) {

    open fun createFragment(): Fragment? = null

    open fun createIntent(activity: FragmentActivity): Intent? = null

    open fun getFragmentTag(): String = javaClass.name

    val screenKey: String
        get() = getFragmentTag()
}
