/*
 * Wraps the all_events_fragment layout: a list, a title and a progress bar under a FrameLayout
 * root. bind looks them up in that order and builds the binding only if all three exist; otherwise
 * it throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout all_events_fragment.
 */
public final class AllEventsFragmentBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Performs no checks; bind is the path that guarantees the views are non-null.
   */
  public AllEventsFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listView, @NonNull TextView titleView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleView = titleView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllEventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllEventsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root, not the parent; attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.all_events_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllEventsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched at each step, so a break leaves it on the first missing view:
    // if list_view is absent it is the one reported, even when later views are missing too.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Throws ClassCastException when the root is not a FrameLayout.
      return new AllEventsFragmentBinding((FrameLayout) rootView, listView, titleView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
