/*
 * Boundary callback that, when the first load returns zero items, stores ShopLoadState.EMPTY on
 * the CommentRepository and then passes the same state to its onLoadStateChanged.
 */
package app.paging;

import androidx.paging.PagedList;

import app.shop3.ShopLoadState;

public final class EmptyBoundaryCallback extends PagedList.BoundaryCallback {
    public final CommentRepository viewModel;

    public EmptyBoundaryCallback(CommentRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onZeroItemsLoaded() {
        ShopLoadState state = ShopLoadState.EMPTY;
        viewModel.loadState = state;
        viewModel.onLoadStateChanged(state);
    }
}
