/*
 * Paging boundary callback that moves the view model to the empty state when the paged list
 * reports that its load produced zero items.
 */
package app.pelnolor;

import androidx.paging.PagedList;
import com.weltevik.managetogether.core.models.GaldaviaQr;

public final class ListBoundaryCallback extends PagedList.BoundaryCallback<GaldaviaQr> {
    public final GaldaviaViewModel viewModel;

    @Override
    public final void onZeroItemsLoaded() {
        // The view model's state field is set first and the same singleton is then passed to
        // setState, so the stored and published states match.
        viewModel.state = EmptyState.INSTANCE;
        viewModel.setState(viewModel.state);
    }

    public ListBoundaryCallback(GaldaviaViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
