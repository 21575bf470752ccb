/*
 * Binds the news-list layout under a ConstraintLayout root: an included block exposed as its own
 * IncludeSwipeListBinding, plus an ImageView and a ProgressBar. inflate builds
 * R.layout.fragment_news_list and routes through bind. bind resolves each id and returns the
 * binding, or throws on the first id that is absent.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_news_list.
 */
public final class FragmentNewsListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the included layout found under id panel, so that block's own views are reached through
   * panel rather than as fields of this class.
   */
  @NonNull
  public final IncludeSwipeListBinding panel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentNewsListBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeSwipeListBinding panel, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.panel = panel;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before image_view and progress_bar are
      // checked. Whatever IncludeSwipeListBinding.bind does with its own views therefore happens
      // first.
      IncludeSwipeListBinding binding_panel = IncludeSwipeListBinding.bind(panel);

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      return new FragmentNewsListBinding((ConstraintLayout) rootView, binding_panel, imageView, progressBar);
    }
    // Reached only after a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
