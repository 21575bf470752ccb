/*
 * Holds references to the eight child views of the fragment_filter_bottom_recycler layout and to
 * its ConstraintLayout root. inflate builds the tree from the resource and passes its root to
 * bind. bind finds each child by id in order and throws a NullPointerException naming the first
 * missing id. Otherwise it hands all the views to the constructor, which stores them.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_filter_bottom_recycler.
 */
public final class FragmentFilterBottomRecyclerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button closeButton;

  /**
   * selectAllButton, selectAllIcon and selectAllText are three separate views, each found by its
   * own id. bind does not check how they are nested relative to each other.
   */
  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final ImageView selectAllIcon;

  @NonNull
  public final TextView selectAllText;

  /**
   * Only assigns fields and does no checks. The argument list in bind must keep this order,
   * because titleText and selectAllText are both TextViews, as are the three Buttons.
   */
  public FragmentFilterBottomRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull Button acceptButton, @NonNull Button closeButton, @NonNull Button selectAllButton, @NonNull ImageView selectAllIcon, @NonNull TextView selectAllText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.acceptButton = acceptButton;
    this.closeButton = closeButton;
    this.selectAllButton = selectAllButton;
    this.selectAllIcon = selectAllIcon;
    this.selectAllText = selectAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBottomRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBottomRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind, and parent only
    // supplies LayoutParams. Parent must be non-null when attachToParent is true, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.fragment_filter_bottom_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBottomRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break on the first null lookup, with id still set to that lookup's id.
    // The success path returns from inside the block.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      Button selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.select_all_icon;
      ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentFilterBottomRecyclerBinding((ConstraintLayout) rootView, contentLayout, recyclerView, titleText, acceptButton, closeButton, selectAllButton, selectAllIcon, selectAllText);
    }
    // Builds the message from the resource name of the failing id. For example, if the first three
    // lookups succeed and accept_button returns null, it reports the name for R.id.accept_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
