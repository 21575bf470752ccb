/*
 * Touch listener that applies the same drag rule as SheetScrollListener, so the rule is checked
 * again on each touch, before any scroll takes place.
 */
package app.ui3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetTouchListener implements View.OnTouchListener {
    public final FrameLayout sheet;
    public final LinearLayoutManager layoutManager;

    public SheetTouchListener(FrameLayout sheet, LinearLayoutManager layoutManager) {
        this.sheet = sheet;
        this.layoutManager = layoutManager;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        // Example: when the sheet is expanded and the first completely visible position is 3, or
        // is -1 because no item is fully visible, the result is false. When the sheet is collapsed
        // the result is true whatever the position.
        boolean canDrag = behavior.getState() != BottomSheetBehavior.STATE_EXPANDED ||
                layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        behavior.setDraggable(canDrag);
        // Returning false leaves the touch unconsumed, so the list goes on handling it as usual.
        return false;
    }
}
