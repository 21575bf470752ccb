/*
 * Exposes the generated binding's bind method as a function value.
 */
package app.telraro

import android.view.View
import app.binding.DialogLanvoNiaDetailBinding

object LanvoNiaDetailBinder {
    val BINDER: (View) -> DialogLanvoNiaDetailBinding = DialogLanvoNiaDetailBinding::bind
}
