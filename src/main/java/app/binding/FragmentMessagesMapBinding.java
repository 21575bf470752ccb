/*
 * Binds the messages map screen: its toolbar buttons, filter bars, message and tab lists, pagers,
 * map zoom and location buttons, and two included layouts wrapped in their own bindings. bind
 * makes twenty-nine lookups (twenty-eight distinct ids) under the ConstraintLayout root in a fixed
 * order. It wraps the app bar and warning card views with VariantBinding.bind and
 * WarningCardBinding.bind, then hands everything to the public constructor. The constructor adds
 * one lookup of its own, for the sheet overlay, which bind does not check. hsvFilterBar and
 * layoutViewPager are filled from the same id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_messages_map.
 */
public final class FragmentMessagesMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast, and it is the view
   * under which every child and the sheet overlay are searched.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the app bar include; bind finds its root by R.id.app_bar_layout and wraps
   * it, so the include's own views are reached through this object.
   */
  @NonNull
  public final VariantBinding appBarLayout;

  @NonNull
  public final LinearLayout backDrawerButton;

  @NonNull
  public final ImageButton backListButton;

  @NonNull
  public final ImageView backListText;

  @NonNull
  public final ImageButton detailViewFilter;

  @NonNull
  public final ImageButton dropdownMenuButton;

  @NonNull
  public final ImageButton finalListButton;

  @NonNull
  public final ImageButton finalListText;

  @NonNull
  public final LinearLayout footerFilterBar;

  /**
   * This is the very same ViewPager object as layoutViewPager, so listeners or adapters set
   * through either field act on the one pager.
   */
  @NonNull
  public final ViewPager hsvFilterBar;

  @NonNull
  public final LinearLayout messagesFilter;

  @NonNull
  public final RecyclerView messagesFilterHorizontal;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final TextView titleMessagesMap;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView toolbarButton;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final RecyclerView tabsRecycler;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final ViewPager layoutViewPager;

  @NonNull
  public final LinearLayout messagesLayout;

  @NonNull
  public final RecyclerView clusterMessages;

  @NonNull
  public final ImageView zoomInButton;

  @NonNull
  public final ImageView zoomOutButton;

  @NonNull
  public final ImageView geoMeButton;

  @NonNull
  public final ImageView actionButton;

  /**
   * A nested binding for the warning card include, created from the view found under
   * R.id.warning_card as the last step of bind.
   */
  @NonNull
  public final WarningCardBinding warningCard;

  /** The shade over the map while the messages sheet is open (hidden when the sheet is). */
  public final View sheetOverlay;

  /**
   * The public constructor takes the thirty views that bind produced, in the order the fields are
   * declared, and fills sheetOverlay itself from rootView instead of taking it as an argument.
   */
  public FragmentMessagesMapBinding(@NonNull ConstraintLayout rootView, @NonNull VariantBinding appBarLayout, @NonNull LinearLayout backDrawerButton, @NonNull ImageButton backListButton, @NonNull ImageView backListText, @NonNull ImageButton detailViewFilter, @NonNull ImageButton dropdownMenuButton, @NonNull ImageButton finalListButton, @NonNull ImageButton finalListText, @NonNull LinearLayout footerFilterBar, @NonNull ViewPager hsvFilterBar, @NonNull LinearLayout messagesFilter, @NonNull RecyclerView messagesFilterHorizontal, @NonNull RecyclerView messagesList, @NonNull TextView titleMessagesMap, @NonNull FrameLayout rootLayout, @NonNull LinearLayout container, @NonNull TextView contentTitle, @NonNull ImageView toolbarButton, @NonNull ImageView filterButton, @NonNull RecyclerView tabsRecycler, @NonNull RecyclerView tabList, @NonNull ViewPager layoutViewPager, @NonNull LinearLayout messagesLayout, @NonNull RecyclerView clusterMessages, @NonNull ImageView zoomInButton, @NonNull ImageView zoomOutButton, @NonNull ImageView geoMeButton, @NonNull ImageView actionButton, @NonNull WarningCardBinding warningCard) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backDrawerButton = backDrawerButton;
    this.backListButton = backListButton;
    this.backListText = backListText;
    this.detailViewFilter = detailViewFilter;
    this.dropdownMenuButton = dropdownMenuButton;
    this.finalListButton = finalListButton;
    this.finalListText = finalListText;
    this.footerFilterBar = footerFilterBar;
    this.hsvFilterBar = hsvFilterBar;
    this.messagesFilter = messagesFilter;
    this.messagesFilterHorizontal = messagesFilterHorizontal;
    this.messagesList = messagesList;
    this.titleMessagesMap = titleMessagesMap;
    this.rootLayout = rootLayout;
    this.container = container;
    this.contentTitle = contentTitle;
    this.toolbarButton = toolbarButton;
    this.filterButton = filterButton;
    this.tabsRecycler = tabsRecycler;
    this.tabList = tabList;
    this.layoutViewPager = layoutViewPager;
    this.messagesLayout = messagesLayout;
    this.clusterMessages = clusterMessages;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.geoMeButton = geoMeButton;
    this.actionButton = actionButton;
    this.warningCard = warningCard;
    // sheetOverlay has no @NonNull and is not checked. findViewById returns null when the layout
    // has no view with this id, yet construction still succeeds, so users must null-check it.
    // findViewById also matches rootView itself, unlike the child-only search that bind uses.
    this.sheetOverlay = rootView.findViewById(com.weltevik.managetogether.R.id.sheetOverlay);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only lends layout params; the
    // explicit addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_messages_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesMapBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so the code after the labeled block can
    // name the failure. For example, if tab_list is missing, the block is left with id equal to
    // R.id.tab_list and the lookups from layout_view_pager on are skipped. The message then reads
    // "Missing required view with ID: " followed by a name ending in id/tab_list.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutView == null) {
        break missingId;
      }
      // The wrapping happens right after the lookup, before later ids are checked, so whatever
      // VariantBinding.bind does runs even when a later id is missing and bind then throws.
      VariantBinding appBarLayout = VariantBinding.bind(appBarLayoutView);

      id = R.id.back_drawer_button;
      LinearLayout backDrawerButton = ViewBindings.findChildViewById(rootView, id);
      if (backDrawerButton == null) {
        break missingId;
      }

      id = R.id.back_list_button;
      ImageButton backListButton = ViewBindings.findChildViewById(rootView, id);
      if (backListButton == null) {
        break missingId;
      }

      id = R.id.back_list_text;
      ImageView backListText = ViewBindings.findChildViewById(rootView, id);
      if (backListText == null) {
        break missingId;
      }

      id = R.id.detail_view_filter;
      ImageButton detailViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (detailViewFilter == null) {
        break missingId;
      }

      id = R.id.dropdown_menu_button;
      ImageButton dropdownMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuButton == null) {
        break missingId;
      }

      id = R.id.final_list_button;
      ImageButton finalListButton = ViewBindings.findChildViewById(rootView, id);
      if (finalListButton == null) {
        break missingId;
      }

      id = R.id.final_list_text;
      ImageButton finalListText = ViewBindings.findChildViewById(rootView, id);
      if (finalListText == null) {
        break missingId;
      }

      id = R.id.footer_filter_bar;
      LinearLayout footerFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (footerFilterBar == null) {
        break missingId;
      }

      // The status tabs' callbacks name the list pager hsvFilterBar: the same pager as layoutViewPager.
      id = R.id.layout_view_pager;
      // Because hsvFilterBar is found by R.id.layout_view_pager, renaming or removing that id
      // breaks two fields at once, and a failure here is reported under layout_view_pager.
      ViewPager hsvFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (hsvFilterBar == null) {
        break missingId;
      }

      id = R.id.messages_filter;
      LinearLayout messagesFilter = ViewBindings.findChildViewById(rootView, id);
      if (messagesFilter == null) {
        break missingId;
      }

      id = R.id.messages_filter_horizontal;
      RecyclerView messagesFilterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (messagesFilterHorizontal == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.title_messages_map;
      TextView titleMessagesMap = ViewBindings.findChildViewById(rootView, id);
      if (titleMessagesMap == null) {
        break missingId;
      }

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_button;
      ImageView toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.tabs_recycler;
      RecyclerView tabsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabsRecycler == null) {
        break missingId;
      }

      id = R.id.tab_list;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      // This is the same id as the hsvFilterBar lookup, so it returns the same ViewPager instance;
      // a missing pager has therefore already been reported by that earlier check.
      id = R.id.layout_view_pager;
      ViewPager layoutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPager == null) {
        break missingId;
      }

      id = R.id.messages_layout;
      LinearLayout messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }

      id = R.id.cluster_messages;
      RecyclerView clusterMessages = ViewBindings.findChildViewById(rootView, id);
      if (clusterMessages == null) {
        break missingId;
      }

      id = R.id.zoom_in_button;
      ImageView zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoom_out_button;
      ImageView zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = R.id.geo_me_button;
      ImageView geoMeButton = ViewBindings.findChildViewById(rootView, id);
      if (geoMeButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.warning_card;
      // Found as a plain View because the include is bound through WarningCardBinding; a null here
      // reports warning_card, while the card's inner views are resolved by
      // WarningCardBinding.bind.
      View warningCardView = ViewBindings.findChildViewById(rootView, id);
      if (warningCardView == null) {
        break missingId;
      }
      WarningCardBinding warningCard = WarningCardBinding.bind(warningCardView);

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type throws a ClassCastException rather than the missing-view exception.
      return new FragmentMessagesMapBinding((ConstraintLayout) rootView, appBarLayout, backDrawerButton, backListButton, backListText, detailViewFilter, dropdownMenuButton, finalListButton, finalListText, footerFilterBar, hsvFilterBar, messagesFilter, messagesFilterHorizontal, messagesList, titleMessagesMap, rootLayout, container, contentTitle, toolbarButton, filterButton, tabsRecycler, tabList, layoutViewPager, messagesLayout, clusterMessages, zoomInButton, zoomOutButton, geoMeButton, actionButton, warningCard);
    }
    // getResourceName converts the id left in id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
