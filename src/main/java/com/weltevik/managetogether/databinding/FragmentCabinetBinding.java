/*
 * Holds typed references to the root ConstraintLayout and three image views of the
 * fragment_cabinet layout, so callers read fields instead of repeating lookups. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order. It either returns an
 * instance with every field filled or throws, naming the first id it could not find.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_cabinet.
 */
public final class FragmentCabinetBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivLastName;

  public FragmentCabinetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivLastName) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivLastName = ivLastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the inflated root gets no layout params from a
   * container until something adds it to one.
   */
  @NonNull
  public static FragmentCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs. Here parent only supplies layout params.
    // Attaching, when asked, happens on the next line instead.
    View root = inflater.inflate(R.layout.fragment_cabinet, parent, false);
    // If attachToParent is true, parent must not be null, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still holds the id that was missing.
    missingId: {
      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivLastName;
      AppCompatImageView ivLastName = ViewBindings.findChildViewById(rootView, id);
      if (ivLastName == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when all three children were found.
      return new FragmentCabinetBinding((ConstraintLayout) rootView, ivSearch, ivShare, ivLastName);
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name, so
    // the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
