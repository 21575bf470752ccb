/*
 * Gives typed access to the views of layout activity_information. Either inflate overload builds
 * the view tree and passes its root to bind, which finds four child views by id and stores them
 * with the root in final fields; the caller keeps the binding and reaches the views through those
 * fields, with getRoot giving the FrameLayout to show. The layout must hold all four ids, or bind
 * throws a NullPointerException that names the first one it could not find.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout activity_information.
 */
public final class ActivityInformationBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View topView;

  /**
   * Only stores the references and checks nothing, so a binding built here directly relies on the
   * caller passing the matching views.
   */
  public ActivityInformationBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton, @NonNull ProgressBar progress, @NonNull RecyclerView list, @NonNull View topView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progress = progress;
    this.list = list;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it; attaching
    // is done below, so bind always runs on the root returned here.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break out of this block leaves id set to the view
    // that was missing.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Reached only when all four lookups found a view; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityInformationBinding((FrameLayout) rootView, backButton, progress, list, topView);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
