/*
 * Binds the app's container layout, which is rooted in a DrawerLayout. It covers the content
 * frame, two action views, the navigation view, and three nested groups for the drawer's profile
 * block, its menu and the title bar. Every lookup runs inside constructors. The private
 * constructor first finds its own views, then builds Profile, Menu and ToolbarLayout, each
 * searching the whole root through the shared find helper. Any missing id throws at once with its
 * resource name, so construction never completes with a view missing. bind and both inflate
 * overloads all go through that constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout activity_intro_container: the screens' container and the drawer with
 * its profile block ({@link #profile}) and menu ({@link #menu}).
 */
public final class IntroContainerBinding implements ViewBinding {

  /** The drawer's profile block: signed-in and guest views, avatar, balance and rank. */
  public static final class Profile {
    /**
     * The signed-in and signed-out blocks and both hints are all bound, so the layout must contain
     * all four whichever state is shown.
     */
    @NonNull public final View loggedOutBlock;
    @NonNull public final View loggedInBlock;
    @NonNull public final View loggedInHint;
    @NonNull public final View loggedOutHint;
    @NonNull public final TextView userName;
    @NonNull public final TextView balanceText;
    @NonNull public final TextView rankText;
    @NonNull public final ProgressBar rankProgress;
    @NonNull public final View digitalIcon;
    @NonNull public final ImageView avatarImage;
    @NonNull public final View ivNewDot;

    /**
     * Searches from the drawer root, not from a profile container, so each of these ids only has
     * to exist somewhere under the root.
     */
    Profile(@NonNull View root) {
      loggedOutBlock = find(root, R.id.logged_out_block);
      loggedInBlock = find(root, R.id.logged_in_block);
      loggedInHint = find(root, R.id.logged_in_hint);
      loggedOutHint = find(root, R.id.logged_out_hint);
      userName = find(root, R.id.user_name);
      balanceText = find(root, R.id.balance_text);
      rankText = find(root, R.id.rank_text);
      rankProgress = find(root, R.id.rank_progress);
      digitalIcon = find(root, R.id.digital_icon);
      avatarImage = find(root, R.id.avatar_image);
      ivNewDot = find(root, R.id.iv_new_dot);
    }
  }

  /** The drawer's menu: sixteen items and the app version. */
  public static final class Menu {
    /**
     * The numbered fields match menu_item_1 through menu_item_16 one to one. Adding a menu item
     * means a new field and a new lookup below.
     */
    @NonNull public final View menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7,
        menuItem8, menuItem9, menuItem10, menuItem11, menuItem12, menuItem13, menuItem14, menuItem15, menuItem16;
    @NonNull public final TextView versionText;

    Menu(@NonNull View root) {
      menuItem1 = find(root, R.id.menu_item_1);
      menuItem2 = find(root, R.id.menu_item_2);
      menuItem3 = find(root, R.id.menu_item_3);
      menuItem4 = find(root, R.id.menu_item_4);
      menuItem5 = find(root, R.id.menu_item_5);
      menuItem6 = find(root, R.id.menu_item_6);
      menuItem7 = find(root, R.id.menu_item_7);
      menuItem8 = find(root, R.id.menu_item_8);
      menuItem9 = find(root, R.id.menu_item_9);
      menuItem10 = find(root, R.id.menu_item_10);
      menuItem11 = find(root, R.id.menu_item_11);
      menuItem12 = find(root, R.id.menu_item_12);
      menuItem13 = find(root, R.id.menu_item_13);
      menuItem14 = find(root, R.id.menu_item_14);
      menuItem15 = find(root, R.id.menu_item_15);
      menuItem16 = find(root, R.id.menu_item_16);
      versionText = find(root, R.id.version_text);
    }
  }

  /** The title bar over the screens: its container, the back button and the title. */
  public static final class ToolbarLayout {
    @NonNull public final View toolbarContainer;
    @NonNull public final View backButton;
    @NonNull public final TextView titleText;

    ToolbarLayout(@NonNull View root) {
      toolbarContainer = find(root, R.id.toolbar_container);
      backButton = find(root, R.id.back_button);
      titleText = find(root, R.id.title_text);
    }
  }

  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View nextButton;

  @NonNull
  public final View actionButton;

  @NonNull
  public final View navView;

  @NonNull
  public final Profile profile;

  @NonNull
  public final Menu menu;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Order matters only for errors: the direct views are found first, then profile, menu and
   * toolbar, and the first missing id stops construction.
   */
  private IntroContainerBinding(@NonNull DrawerLayout rootView) {
    this.rootView = rootView;
    // drawerLayout is the root itself rather than a child lookup, so both fields hold one object.
    this.drawerLayout = rootView;
    this.contentContainer = find(rootView, R.id.content_container);
    this.nextButton = find(rootView, R.id.next_button);
    this.actionButton = find(rootView, R.id.action_button);
    this.navView = find(rootView, R.id.nav_view);
    this.profile = new Profile(rootView);
    this.menu = new Menu(rootView);
    this.toolbarLayout = new ToolbarLayout(rootView);
  }

  /**
   * The form app.problem.ViewBindingFactory builds it in: the same views, found again from the
   * root (the toolbar image, the Telegram icon, the scroll content and the drawer are under it).
   */
  public IntroContainerBinding(@NonNull DrawerLayout rootView, View imageViewToolbar, View ivTelegram,
      Object scrollContent, DrawerLayout drawerLayout, View navView) {
    // The five other arguments are not read. Every field comes from lookups under rootView, so
    // callers always get the views found there.
    this(rootView);
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroContainerBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a DrawerLayout. After that, all
    // lookups run inside the constructor.
    return new IntroContainerBinding((DrawerLayout) rootView);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(@NonNull View root, int id) {
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // Reports the missing view by resource name through a NullPointerException, the same kind of
      // error the bind methods raise.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return (T) view;
  }
}
