/*
 * Binds the fragment_epos layout under a ConstraintLayout root: swipe refresh layouts, a
 * RecyclerView, title, message and empty texts, a phone button, a back image, a progress bar and a
 * plain card view. Unlike the other bindings here, it also offers a two-argument inflate that
 * takes a parent but never attaches. Every inflate path inflates without attaching and then calls
 * bind. bind resolves ids in order and either returns a fully filled instance or throws, naming
 * the first absent id.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_epos.
 */
public final class FragmentEposBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Found as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View cardScan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scrollTitle;

  @NonNull
  public final TextView pageBarTitle;

  @NonNull
  public final Button btnPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentEposBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull View cardScan, @NonNull RecyclerView recyclerView, @NonNull TextView scrollTitle, @NonNull TextView pageBarTitle, @NonNull Button btnPhone, @NonNull ImageView ivBack, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView messageText, @NonNull TextView emptyText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.swipeToRefresh = swipeToRefresh;
    this.cardScan = cardScan;
    this.recyclerView = recyclerView;
    this.scrollTitle = scrollTitle;
    this.pageBarTitle = pageBarTitle;
    this.btnPhone = btnPhone;
    this.ivBack = ivBack;
    this.swipeRefresh = swipeRefresh;
    this.messageText = messageText;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params. The root is never added to it, just as when false is
   * passed to the three-argument form.
   */
  @NonNull
  public static FragmentEposBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentEposBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects,
    // whether or not attaching was requested.
    View root = inflater.inflate(R.layout.fragment_epos, parent, false);
    // parent.addView is called directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEposBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id whose lookup returned
    // null. The exception message below relies on that.
    missingId: {
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }
      id = R.id.card_scan;
      View cardScan = ViewBindings.findChildViewById(rootView, id);
      if (cardScan == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.scroll_title;
      TextView scrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (scrollTitle == null) {
        break missingId;
      }
      id = R.id.page_bar_title;
      TextView pageBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageBarTitle == null) {
        break missingId;
      }
      id = R.id.btn_phone;
      Button btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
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
      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child has been found.
      return new FragmentEposBinding((ConstraintLayout) rootView, swipeToRefresh, cardScan, recyclerView, scrollTitle, pageBarTitle, btnPhone, ivBack, swipeRefresh, messageText, emptyText, progressBar);
    }
    // Reached only through a break. getResourceName gives the readable name of the first id that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
