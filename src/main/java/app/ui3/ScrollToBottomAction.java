package app.ui3;

import androidx.core.widget.NestedScrollView;

public final class ScrollToBottomAction implements M7.a_2 {
    public final boolean animate;
    public final NestedScrollView scrollView;

    public ScrollToBottomAction(boolean animate, NestedScrollView scrollView) {
        this.animate = animate;
        this.scrollView = scrollView;
    }

    @Override
    public final Object invoke() {
        // Scrolls only when animate is set; otherwise the action does nothing and still returns
        // the unit result.
        if (animate) {
            scrollView.smoothScrollTo(0, scrollView.getBottom());
        }
        // Callers expect the unit value, not null.
        return z7.k_2.a;
    }
}
