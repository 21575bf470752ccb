/*
 * Binds a tabbed list screen's views into one object: a coordinator and app bar, a recycler view,
 * two buttons, an empty-state container, a pager with its tab strip, a message text and a progress
 * bar. inflate builds the layout and passes its root to bind, which looks up all ten views in
 * order and creates the binding only when each is found. Otherwise bind throws naming the first
 * missing id. The root must be a ConstraintLayout.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_melme_tra.
 */
public final class FragmentMelmeTraBinding implements ViewBinding {

  /**
   * The layout's root, the view passed to bind, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain View, so any container type with this id is accepted; a caller needing its own methods
   * must cast.
   */
  @NonNull
  public final View coordinator;

  @NonNull
  public final View appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final Button accountButton;

  /**
   * Cast to LinearLayout during bind, so the layout must use that class, or a subclass, for this
   * id.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the views without checks, so a caller other than bind must pass non-null views from one
   * tree.
   */
  public FragmentMelmeTraBinding(@NonNull ConstraintLayout rootView, @NonNull View coordinator, @NonNull View appBar, @NonNull RecyclerView recyclerView, @NonNull Button dialogButton, @NonNull Button accountButton, @NonNull LinearLayout emptyLayout, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull TextView messageText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.dialogButton = dialogButton;
    this.accountButton = accountButton;
    this.emptyLayout = emptyLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.messageText = messageText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMelmeTraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMelmeTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root bind needs, while parent
    // can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_melme_tra, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMelmeTraBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so after a break it still holds the id of the failed lookup.
    int id;
    // Each null lookup breaks out; reaching the return means all ten views were found.
    missingId: {
      id = R.id.coordinator;
      View coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view of another class with this id throws ClassCastException on assignment instead of
      // reaching the null check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      Button dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.account_button;
      Button accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMelmeTraBinding((ConstraintLayout) rootView, coordinator, appBar, recyclerView, dialogButton, accountButton, emptyLayout, viewPager, tabLayout, messageText, progressBar);
    }
    // Example: if tab_layout is missing, the seven lookups before it succeed, id is left as
    // R.id.tab_layout, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
