/*
 * Handles avatar dialog events by kind: kind 0 passes a non-null Int id to the owner's onSelected,
 * then dismisses; other kinds expect a View and only dismiss.
 */
package app.avatar

import android.view.View

internal class AvatarDialogAction(private val owner: AvatarDialogFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val avatarId = value as Int?
                if (avatarId != null) {
                    val target = avatarId.toInt()
                    val callback = owner.onSelected
                    callback?.invoke(target)
                }
                owner.dismiss()
            }
            else -> {
                val btnDefault = value as View
                owner.dismiss()
            }
        }
    }
}
