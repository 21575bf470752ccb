/*
 * Listener called on each scroll change in the view tree. It keeps a bottom sheet's dragging in
 * step with the scroll position of the list inside the sheet.
 */
package app.ui3;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FrameLayout sheet;
    public final LinearLayoutManager layoutManager;

    public SheetScrollListener(FrameLayout sheet, LinearLayoutManager layoutManager) {
        this.sheet = sheet;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollChanged() {
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        // Dragging is allowed whenever the sheet is not fully expanded; when it is expanded,
        // dragging is allowed only once the first item is completely visible, so scrolling up the
        // list inside the sheet does not pull the sheet down.
        boolean canDrag = behavior.getState() != BottomSheetBehavior.STATE_EXPANDED ||
                layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        behavior.setDraggable(canDrag);
    }
}
