/*
 * Binds the transport card screen's views into one object: content and loading containers, an
 * icon, five action buttons, a card icon and amount, a function container, and a tab strip with
 * its pager. Instances can come only through bind, which inflate calls on the freshly built root;
 * bind looks up all thirteen child views in order and throws naming the first one missing. The
 * root must be a ConstraintLayout, and the buttons and containers are kept as plain View so any
 * widget type with those ids is accepted.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.weltevik.managetogether.R;

/**
 * View binding for the transport card screen (layout fragment_garla_nor, also named fragment_transport_card).
 */
public final class FragmentGarlaNorBinding implements ViewBinding {

  /**
   * The layout's root, the view passed to bind, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;
  /**
   * Typed as plain View, so bind accepts any widget with this id and a caller needing a subclass
   * must cast it.
   */
  @NonNull
  public final View contentLayout;
  @NonNull
  public final View loadingLayout;
  @NonNull
  public final ImageView icon;
  /**
   * The five buttons are plain View fields as well, so any clickable view type with these ids
   * passes bind.
   */
  @NonNull
  public final View buttonMenu;
  @NonNull
  public final View buttonShare;
  @NonNull
  public final View buttonScan;
  @NonNull
  public final View buttonWallet;
  @NonNull
  public final View buttonClose;
  @NonNull
  public final ImageView cardIcon;
  @NonNull
  public final TextView cardAmount;
  @NonNull
  public final View funtionLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to get an instance is bind, which creates one only after every lookup
   * has returned non-null.
   */
  private FragmentGarlaNorBinding(@NonNull ConstraintLayout rootView, @NonNull View contentLayout,
      @NonNull View loadingLayout, @NonNull ImageView icon, @NonNull View buttonMenu,
      @NonNull View buttonShare, @NonNull View buttonScan, @NonNull View buttonWallet,
      @NonNull View buttonClose, @NonNull ImageView cardIcon, @NonNull TextView cardAmount,
      @NonNull View funtionLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.icon = icon;
    this.buttonMenu = buttonMenu;
    this.buttonShare = buttonShare;
    this.buttonScan = buttonScan;
    this.buttonWallet = buttonWallet;
    this.buttonClose = buttonClose;
    this.cardIcon = cardIcon;
    this.cardAmount = cardAmount;
    this.funtionLayout = funtionLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarlaNorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarlaNorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root that bind needs, while
    // parent can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_garla_nor, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGarlaNorBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that after a break it still names the lookup that failed.
    int id;
    // Each null lookup breaks out; reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches below rootView and skips rootView itself, so the root's own id
      // can never match here.
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) break missingId;
      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) break missingId;
      id = R.id.icon;
      // The result is cast to ImageView, so a view with this id of another class throws
      // ClassCastException rather than reaching the null check.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.button_menu;
      View buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) break missingId;
      id = R.id.button_share;
      View buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) break missingId;
      id = R.id.button_scan;
      View buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) break missingId;
      id = R.id.button_wallet;
      View buttonWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonWallet == null) break missingId;
      id = R.id.button_close;
      View buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) break missingId;
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) break missingId;
      id = R.id.card_amount;
      TextView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) break missingId;
      id = R.id.funtion_layout;
      View funtionLayout = ViewBindings.findChildViewById(rootView, id);
      if (funtionLayout == null) break missingId;
      id = R.id.tab_layout;
      // TabLayout and the ViewPager2 below are looked up independently; nothing here links the
      // tabs to the pager.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentGarlaNorBinding((ConstraintLayout) rootView, contentLayout, loadingLayout,
          icon, buttonMenu, buttonShare, buttonScan, buttonWallet, buttonClose, cardIcon, cardAmount,
          funtionLayout, tabLayout, viewPager);
    }
    // Example: if button_wallet is missing, the lookups for content_layout through button_scan
    // succeed, id is left as R.id.button_wallet, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
