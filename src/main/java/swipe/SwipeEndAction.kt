/*
 * Runs when SwipeController's animation ends. After an exit it calls onSwipeBlocked, and it always
 * clears the update listener.
 */
package swipe

import android.animation.Animator

class SwipeEndAction(
    val owner: SwipeController,
    val translation: Float
) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        if (translation != 0f) {
            owner.onSwipeBlocked.invoke()
        }
        owner.swipeView.animate().setUpdateListener(null)
    }
}
