/*
 * Kotlin no-argument callback that, when animate is true, smoothly scrolls the NestedScrollView to
 * the y value returned by its getBottom, which is its bottom edge in its parent's coordinates.
 * When animate is false it does nothing.
 */
package app.ui3;

import androidx.core.widget.NestedScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollToBottomAction implements Function0<Object> {
    public final boolean animate;
    public final NestedScrollView scrollView;

    public ScrollToBottomAction(boolean animate, NestedScrollView scrollView) {
        this.animate = animate;
        this.scrollView = scrollView;
    }

    @Override
    public final Object invoke() {
        if (animate) {
            scrollView.smoothScrollTo(0, scrollView.getBottom());
        }
        return Unit.INSTANCE;
    }
}
