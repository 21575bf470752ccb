/*
 * Binds the close icon and two texts of the object info details layout to typed fields under a
 * ConstraintLayout root. inflate() builds the tree and passes it to bind(). bind() looks up each
 * view by id and returns a binding that holds all three, or throws naming the first view it could
 * not find.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout layout_object_info_details.
 */
public final class LayoutObjectInfoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtnTitle;

  @NonNull
  public final TextView tvObjectInfo;

  private LayoutObjectInfoDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvBtnTitle, @NonNull TextView tvObjectInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBtnTitle = tvBtnTitle;
    this.tvObjectInfo = tvObjectInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutObjectInfoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root and
    // bind() receives that rather than the parent, while the parent still supplies layout params.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_object_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutObjectInfoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // with tv_btn_title absent the error names that id, and tv_object_info is never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_btn_title;
      TextView tvBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle == null) {
        break missingId;
      }

      id = R.id.tv_object_info;
      TextView tvObjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectInfo == null) {
        break missingId;
      }
      return new LayoutObjectInfoDetailsBinding((ConstraintLayout) rootView, ivClose, tvBtnTitle, tvObjectInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
