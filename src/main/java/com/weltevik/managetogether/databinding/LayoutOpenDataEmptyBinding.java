/*
 * Binds the empty-state text and the retry button of the open data empty layout, under a
 * FrameLayout root, to typed fields. inflate() creates the tree, and bind() resolves both views
 * and checks that each one exists.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout layout_open_data_empty.
 */
public final class LayoutOpenDataEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final Button btnRetry;

  private LayoutOpenDataEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEmptyText, @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.tvEmptyText = tvEmptyText;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenDataEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand, so the view handed to bind() is always the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.layout_open_data_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenDataEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are resolved in order, text first, so when both are missing only tv_empty_text is
      // named in the exception.
      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the view passed to bind() is not a FrameLayout, even
      // when both children were found.
      return new LayoutOpenDataEmptyBinding((FrameLayout) rootView, tvEmptyText, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
