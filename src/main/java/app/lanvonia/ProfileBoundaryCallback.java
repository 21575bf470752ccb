/*
 * When the initial page load is empty, clears hasMore on the view model's pagingState.
 */
package app.lanvonia;

import androidx.paging.PagedList;

public final class ProfileBoundaryCallback extends PagedList.BoundaryCallback {
    public final MapPlacesViewModel viewModel;

    public ProfileBoundaryCallback(MapPlacesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onZeroItemsLoaded() {
        MapPlacesViewModel viewModel = this.viewModel;
        // Mutates the shared pagingState in place and passes that same instance to setState.
        PagingState state = viewModel.pagingState;
        state.hasMore = false;
        viewModel.setState(state);
    }


}
