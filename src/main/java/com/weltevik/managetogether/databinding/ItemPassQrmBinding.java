/*
 * Binds a list row of three text views, found by looping over an array of IDs rather than by one
 * block per view. bind throws NullPointerException for a null root or for the first child that is
 * absent, naming that child's resource. The three views it finds go to the constructor by their
 * array position.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_pass_qrm.
 */
public final class ItemPassQrmBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView fioView;

  @NonNull
  public final TextView statusView;

  public ItemPassQrmBinding(@NonNull FrameLayout rootView, @NonNull TextView dateView,
      @NonNull TextView fioView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.fioView = fioView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassQrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassQrmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pass_qrm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassQrmBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The order of ids decides which view lands in which field: index 0 becomes dateView, 1
    // fioView and 2 statusView. Reordering the array without changing the constructor call swaps
    // the fields.
    int[] ids = {R.id.date_view, R.id.fio_view, R.id.status_view};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Throws at the first absent ID, so later IDs are not checked. If date_view is found and
        // fio_view is not, status_view is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Only the root is cast. A root that is not a FrameLayout throws ClassCastException after all
    // three lookups succeed.
    return new ItemPassQrmBinding((FrameLayout) rootView, views[0], views[1], views[2]);
  }
}
