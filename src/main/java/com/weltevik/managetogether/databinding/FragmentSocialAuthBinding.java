/*
 * Gives a sign-in fragment typed access to its back button and web view so they are not looked up
 * again and again. Both inflate methods inflate the layout and pass the root to bind. bind looks
 * up each child by ID in a fixed order and builds the binding only once every child is found.
 * Otherwise it throws, naming the first ID that was not found.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_social_auth (the sign-in and registration web pages).
 */
public final class FragmentSocialAuthBinding implements ViewBinding {

  /**
   * The root view. bind casts the view it is given to this type, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The back button. */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WebView webView;

  public FragmentSocialAuthBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand lets the parent supply
    // layout params without attaching the view twice. Passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_social_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialAuthBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id always holds the
    // ID last tried, so if image_view is found but web_view is not, the message names web_view.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentSocialAuthBinding((ConstraintLayout) rootView, imageView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
