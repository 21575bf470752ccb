/*
 * Holds the status chip group, swipe refresh layout, orders list, progress bar and empty text of
 * the shop orders screen. Instances come only from bind: the constructor is private and there is
 * no inflate method. The caller must therefore inflate the layout itself and pass its root in.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_shop_orders: status chips over the paged orders list.
 */
public final class FragmentShopOrdersBinding implements ViewBinding {

  /**
   * The root is typed as plain View and never cast, so unlike the other bindings here it may be a
   * layout of any class.
   */
  @NonNull
  public final View rootView;
  @NonNull
  public final ChipGroup chipGroup;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView emptyView;

  private FragmentShopOrdersBinding(@NonNull View rootView, @NonNull ChipGroup chipGroup,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopOrdersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing id. For example, with
    // chip_group and swipe_refresh found but recycler_view absent, the exception names
    // recycler_view, and progress_bar and empty_view are never searched.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) break missingId;
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) break missingId;
      return new FragmentShopOrdersBinding(rootView, chipGroup, swipeRefresh, recyclerView, progressBar, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
