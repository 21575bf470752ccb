/*
 * Runnable that, by mode, scrolls a message details fragment's scroll view to one of its children,
 * reports a font retrieval failure, or sets a side sheet's state. The stored int is read as a
 * child index, a failure reason, or a sheet state respectively.
 */
package app.rx.tasks;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class ScrollRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int position;

    /**
     * The first argument is the int value and the second the mode, the reverse of the field order.
     */
    public ScrollRunnable(int i, int type, Object obj) {
        this.mode = type;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void run() {
        int type = this.mode;
        int i = this.position;
        Object obj = this.target;

        switch(type) {
            case 0:
                int[] yRange = new int[1];

                MessageDetailsFragment messageDetailsFragment = (MessageDetailsFragment) obj;
                View view = messageDetailsFragment.getBinding().container.getChildAt(i);
                // Target scrollY is the child's bottom less a tenth of the scroll view's height:
                // top 800, child height 120 and view height 1000 give 800 - 100 + 120 = 820.
                yRange[0] = view.getTop() - (messageDetailsFragment.getBinding().scrollView.getHeight() / 10) + view.getHeight();
                ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(messageDetailsFragment.getBinding().scrollView, "scrollY", yRange);

                scrollAnimator.setDuration(500L);
                scrollAnimator.start();
                scrollAnimator.addListener(new FocusOnAnimationEndListener(messageDetailsFragment, view));

                break;
            case 1:
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) obj;
                fontCallback.onFontRetrievalFailed(i);
                break;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                sideSheetBehavior.setState(i);
        }
    }
}
