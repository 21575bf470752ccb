package app.rx.tasks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Moves focus to [view] once the scroll to it has ended.
 */
class FocusOnAnimationEndListener(
    private val fragment: MessageDetailsFragment,
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isAdded) view.requestFocus()
    }
}
