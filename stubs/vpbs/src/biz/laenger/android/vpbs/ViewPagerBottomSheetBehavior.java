// Stand-in for laenger's ViewPagerBottomSheet (a bottom sheet behaviour that scrolls the current page of a
// ViewPager; not served by Maven Central): Material's BottomSheetBehavior under the library's name, with its
// from(), states and callback. See README, "Stand-ins".
package biz.laenger.android.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public static final int STATE_DRAGGING = BottomSheetBehavior.STATE_DRAGGING;
    public static final int STATE_SETTLING = BottomSheetBehavior.STATE_SETTLING;
    public static final int STATE_EXPANDED = BottomSheetBehavior.STATE_EXPANDED;
    public static final int STATE_COLLAPSED = BottomSheetBehavior.STATE_COLLAPSED;
    public static final int STATE_HIDDEN = BottomSheetBehavior.STATE_HIDDEN;

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Callback on the sheet's state changes and slides. */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }

    /**
     * The behaviour of a CoordinatorLayout child; a child without one gets a new behaviour.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
        CoordinatorLayout.Behavior<?> behavior = coordinatorParams.getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            ViewPagerBottomSheetBehavior<V> created = new ViewPagerBottomSheetBehavior<>();
            coordinatorParams.setBehavior(created);
            return created;
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }

    /**
     * Looks up the sheet's scrolling child again (the current page's list after a page change), as the library does
     * when its pager changes page: Material keeps the sheet view, the child and the look-up to its own package.
     */
    public void invalidateScrollingChild() {
        try {
            java.lang.reflect.Field viewRef = BottomSheetBehavior.class.getDeclaredField("viewRef");
            java.lang.reflect.Field childRef = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            java.lang.reflect.Method find = BottomSheetBehavior.class.getDeclaredMethod("findScrollingChild", View.class);
            viewRef.setAccessible(true);
            childRef.setAccessible(true);
            find.setAccessible(true);
            java.lang.ref.WeakReference<?> sheet = (java.lang.ref.WeakReference<?>) viewRef.get(this);
            View sheetView = sheet == null ? null : (View) sheet.get();
            if (sheetView == null) {
                return;
            }
            childRef.set(this, new java.lang.ref.WeakReference<>((View) find.invoke(this, sheetView)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
