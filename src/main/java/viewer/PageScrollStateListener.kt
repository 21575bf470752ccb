package viewer

import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager
import kotlin.jvm.internal.FunctionReference

/**
 * Function reference to the pager's onPageScrollStateChanged taking one Int and returning nothing.
 */
internal class PageScrollStateListener(arity: Int, receiver: Any?) :
    FunctionReference(
        arity, receiver, MultiTouchViewPager::class.java, "onPageScrollStateChanged", "onPageScrollStateChanged(I)V",
        0
    ), Function1<Int, Unit> {
    /**
     * Any state other than 0 clears the flag.
     */
    override fun invoke(state: Int) {
        // The pager counts as idle only in scroll state 0 (idle)
        (this.receiver as MultiTouchViewPager).a = state == 0
    }
}
