/*
 * Binds a pull-to-refresh list whose root is the SwipeRefreshLayout itself, so getRoot returns the
 * refresh view rather than a wrapping container. inflate inflates include_swipe_list and passes
 * the root to bind. bind checks the list first and then the empty text, and builds the binding
 * only if both are found.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout include_swipe_list: a pull-to-refresh list with its empty text.
 */
public final class IncludeSwipeListBinding implements ViewBinding {

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * The refresh layout also serves as the root, so the class keeps no separate rootView field.
   */
  public IncludeSwipeListBinding(@NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText) {
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return swipeRefresh;
  }

  /**
   * A null parent with attachToParent false gives a detached root. attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static IncludeSwipeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSwipeListBinding bind(@NonNull View rootView) {
    int id;
    // The root is never looked up, only cast at the end. A root that is not a SwipeRefreshLayout
    // therefore passes both checks and then throws ClassCastException.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      return new IncludeSwipeListBinding((SwipeRefreshLayout) rootView, recyclerView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
