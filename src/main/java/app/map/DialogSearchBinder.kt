/*
 * Exposes a function that binds an inflated search-dialog view to its generated binding.
 */
package app.map

import android.view.View
import app.binding.DialogSearchBinding

object DialogSearchBinder {
    val BINDER: (View) -> DialogSearchBinding = { view ->
        DialogSearchBinding.bind( view)
    }
}
