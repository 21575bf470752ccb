/*
 * Holds references to the six child views of the fragment_galdavia_organization_list layout and to
 * its ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks the
 * children up by id in order and throws a NullPointerException naming the first id it cannot find.
 * On success it passes them to the constructor, which stores them.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_galdavia_organization_list.
 */
public final class FragmentGaldaviaOrganizationListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orgList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Typed as Button at R.id.back_button. The preferences binding binds the same id constant as an
   * ImageView, which works because each bind searches only its own root.
   */
  @NonNull
  public final Button backButton;

  /** The status filter chips over the list (OrgListObserver adds one per status). */
  @NonNull
  public final ChipGroup statusChips;

  /**
   * Only stores references. The argument order in bind must match, since emptyText and title are
   * both TextViews and a swap would compile.
   */
  public FragmentGaldaviaOrganizationListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView orgList, @NonNull TextView emptyText, @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull Button backButton, @NonNull ChipGroup statusChips) {
    this.rootView = rootView;
    this.orgList = orgList;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.title = title;
    this.backButton = backButton;
    this.statusChips = statusChips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaOrganizationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaOrganizationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout's own root reaches bind. Parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_galdavia_organization_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaOrganizationListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id holding the failed lookup's id. For example, it holds
    // R.id.title when org_list, empty_text and progress_bar were found but title was not.
    missingId: {
      id = R.id.org_list;
      RecyclerView orgList = ViewBindings.findChildViewById(rootView, id);
      if (orgList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // ChipGroup comes from the Material Components library. The assignment cast fails with
      // ClassCastException if a different class carries this id.
      id = R.id.status_chips;
      ChipGroup statusChips = ViewBindings.findChildViewById(rootView, id);
      if (statusChips == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentGaldaviaOrganizationListBinding((ConstraintLayout) rootView, orgList, emptyText, progressBar, title, backButton, statusChips);
    }
    // Reached only through a break. The resource name of the failing id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
