package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  @NonNull
  public final ConstraintLayout rootView;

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

  public FragmentMessagesMapBinding(@NonNull ConstraintLayout rootView, @NonNull VariantBinding appBarLayout, @NonNull LinearLayout backDrawerButton, @NonNull ImageButton backListButton, @NonNull ImageView backListText, @NonNull ImageButton detailViewFilter, @NonNull ImageButton dropdownMenuButton, @NonNull ImageButton finalListButton, @NonNull ImageButton finalListText, @NonNull LinearLayout footerFilterBar, @NonNull ViewPager hsvFilterBar, @NonNull LinearLayout messagesFilter, @NonNull RecyclerView messagesFilterHorizontal, @NonNull RecyclerView messagesList, @NonNull TextView titleMessagesMap) {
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
  public static FragmentMessagesMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messages_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutView == null) {
        break missingId;
      }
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

      id = R.id.hsv_filter_bar;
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
      return new FragmentMessagesMapBinding((ConstraintLayout) rootView, appBarLayout, backDrawerButton, backListButton, backListText, detailViewFilter, dropdownMenuButton, finalListButton, finalListText, footerFilterBar, hsvFilterBar, messagesFilter, messagesFilterHorizontal, messagesList, titleMessagesMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
