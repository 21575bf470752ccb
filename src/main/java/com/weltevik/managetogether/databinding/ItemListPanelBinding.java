/*
 * Binds the list panel that other bindings embed: a FrameLayout holding a refresh layout, a list,
 * a progress bar and an empty-state text. Since the constructor is private and bind is the only
 * factory, a panel binding is only made from a view that an outer layout has already inflated, as
 * FragmentSubscribesListBinding does. bind checks the four children in a fixed order and stops at
 * the first one that is absent.
 */
package com.weltevik.managetogether.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_list_panel: a pull-to-refresh list with its progress and empty
 * views, included by the message and draft lists.
 */
public final class ItemListPanelBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so bind is the only way to build one, and every instance has passed all four lookups.
   */
  private ItemListPanelBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for the error. With swipeRefresh present but recyclerView absent,
      // id is R.id.recyclerView when the block breaks, and that name goes into the message.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException even after all four children are found.
      return new ItemListPanelBinding((FrameLayout) rootView, swipeRefresh, recyclerView, progressBar, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
