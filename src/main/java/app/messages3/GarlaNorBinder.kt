/*
 * Holds the bind function that WebContentFragment hands to its view-binding property delegate.
 */
package app.messages3

import android.view.View
import com.weltevik.managetogether.databinding.FragmentGarlaNorWebBinding

class GarlaNorBinder {

    companion object {

        @JvmField val BINDER: (View) -> FragmentGarlaNorWebBinding = FragmentGarlaNorWebBinding::bind
    }
}
