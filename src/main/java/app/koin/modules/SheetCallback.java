/*
 * Bottom-sheet callback tied to a MessagesMapFragment. When the sheet reaches the hidden state it
 * sets the fragment's sheetOverlay view to GONE; slide progress is ignored.
 */
package app.koin.modules;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.details.DetailsTag;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MessagesMapFragment fragment;

    public SheetCallback(MessagesMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // Every other state, including collapsed and expanded, leaves the overlay as it is.
        if (i == BottomSheetBehavior.STATE_HIDDEN) {
            DetailsTag companion = MessagesMapFragment.spacingDecoration;
            fragment.getBinding().sheetOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }
}
