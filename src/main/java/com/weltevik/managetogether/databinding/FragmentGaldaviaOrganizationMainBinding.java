/*
 * Holds references to seven child views of the fragment_galdavia_organization_main layout and to
 * its ConstraintLayout root. inflate builds the tree and hands its root to bind. bind finds each
 * view by id in a fixed order and throws a NullPointerException naming the first missing id.
 * Several fields are named differently from the ids they are bound to, so only bind defines which
 * view each field holds.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_galdavia_organization_main.
 */
public final class FragmentGaldaviaOrganizationMainBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An ImageView bound to R.id.b_add.
   */
  @NonNull
  public final ImageView addButton;

  /**
   * An AppCompatTextView bound to R.id.button.
   */
  @NonNull
  public final AppCompatTextView backButton;

  /**
   * Bound to R.id.global_list. bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A TextView bound to R.id.text_view. The field name keeps its underscore, so code must refer to
   * it as status_text.
   */
  @NonNull
  public final TextView status_text;

  /**
   * view1, view2 and view3 are plain Views bound to R.id.paralon1_view, R.id.org_main_view2 and
   * R.id.org_main_view3 in that order. Any view class at those ids is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Stores references only. The three View parameters share a type, so their order in bind's call
   * decides which id each field ends up holding.
   */
  public FragmentGaldaviaOrganizationMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addButton, @NonNull AppCompatTextView backButton, @NonNull RecyclerView recyclerView, @NonNull TextView status_text, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.status_text = status_text;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaOrganizationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaOrganizationMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_galdavia_organization_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaOrganizationMainBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that lookup's id. Because the ids
    // differ from the field names, the error message names the layout id, for example button
    // rather than backButton.
    missingId: {
      id = R.id.b_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.global_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView status_text = ViewBindings.findChildViewById(rootView, id);
      if (status_text == null) {
        break missingId;
      }

      id = R.id.paralon1_view;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.org_main_view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.org_main_view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentGaldaviaOrganizationMainBinding((ConstraintLayout) rootView, addButton, backButton, recyclerView, status_text, view1, view2, view3);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
