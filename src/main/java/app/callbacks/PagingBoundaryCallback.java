/*
 * A paging boundary callback that reports an empty list to its GaldaviaViewModel when the initial
 * load returns zero items. It only overrides the zero-items hook, so reaching either end of the
 * list does nothing here.
 */
package app.callbacks;

import androidx.paging.PagedList;

public final class PagingBoundaryCallback extends PagedList.BoundaryCallback {
   public final GaldaviaViewModel viewModel;

   public PagingBoundaryCallback(GaldaviaViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onZeroItemsLoaded() {
      UiState emptyState = EmptyState.INSTANCE;
      // The list's state becomes EmptyState.
      this.viewModel.getState().postValue(emptyState);
   }
}
