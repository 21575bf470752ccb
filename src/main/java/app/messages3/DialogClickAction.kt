/*
 * Exits the owner's screen through its router; kind 0 takes a dialog fragment and dismisses it
 * first, while any other kind takes a View and only exits.
 */
package app.messages3

import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment

class DialogClickAction : Function1<Any, Unit> {

    @JvmField val owner: WebContentFragment
    @JvmField val kind: Int

    constructor(owner: WebContentFragment, i: Int) {
        this.owner = owner
        this.kind = i
    }

    override fun invoke(p1: Any) {
        when (kind) {

            0 -> {
                val dialog = p1 as AppCompatDialogFragment
                dialog.dismiss()
                owner.router.exit()
            }

            else -> {
                // An argument that is not a View throws ClassCastException here.
                p1 as View
                owner.router.exit()
            }
        }
    }
}
