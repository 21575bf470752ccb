/*
 * When the paged list loads zero items, sets the shared EmptyState on the owning view model and
 * then posts it, so the screen shows the empty case.
 */
package app.list2;

import androidx.paging.PagedList;

public final class PagedBoundaryCallback extends PagedList.BoundaryCallback {
    public final MyIdeasViewModel owner;

    public PagedBoundaryCallback(MyIdeasViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onZeroItemsLoaded() {
        EmptyState empty = EmptyState.instance;
        MyIdeasViewModel owner = this.owner;
        owner.setUiState(empty);
        owner.postState(empty);
    }
}
