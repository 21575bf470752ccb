/*
 * Binds the layout dialog_eco_actions_detail to typed fields: a pager with tabs, several buttons
 * including a toggle, text and image views, a progress bar, a content frame and a map view. Both
 * inflate overloads end in bind, which searches twenty-three children in constructor order. bind
 * throws on the first one absent and otherwise builds the binding. Each field's declared widget
 * class is enforced when bind assigns the lookup result, so a layout change in widget type
 * surfaces there as a ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.weltevik.managetogether.R;
import com.yandex.mapkit.mapview.MapView;

/**
 * View binding for layout dialog_eco_actions_detail.
 */
public final class DialogLanvoNiaDetailBinding implements ViewBinding {

  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field types are concrete widget classes. The lookup in bind takes the declared type, so
   * this field is checked against the layout only when bind runs, not at compile time.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View animatedView;

  @NonNull
  public final Button actionTypeButton;

  /**
   * A ToggleButton, so unlike the plain Button fields around it, it carries a checked state the
   * caller can read and set.
   */
  @NonNull
  public final ToggleButton likeButton;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final Button followButton;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final TextView seenText;

  @NonNull
  public final TextView likedText;

  @NonNull
  public final TextView reputationText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Named in snake case, like its id R.id.status_text, unlike the other fields; code using this
   * binding must use this exact name.
   */
  @NonNull
  public final TextView status_text;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View personalCardIcon;

  @NonNull
  public final View participateLayout;

  /**
   * The map widget type from the imported map library; it is the last view bind looks up.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Parameters are positional, and the nine TextView arguments can be swapped without a compile
   * error. Their order must match the constructor call in bind.
   */
  public DialogLanvoNiaDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull View animatedView, @NonNull Button actionTypeButton, @NonNull ToggleButton likeButton, @NonNull Button reportButton, @NonNull Button followButton, @NonNull TextView itemCountText, @NonNull TextView seenText, @NonNull TextView likedText, @NonNull TextView reputationText, @NonNull ImageView photoImage, @NonNull ProgressBar progress, @NonNull FrameLayout contentLayout, @NonNull TextView status_text, @NonNull TextView dateText, @NonNull TextView titleText, @NonNull TextView addressText, @NonNull TextView emailText, @NonNull ImageView avatarImage, @NonNull View personalCardIcon, @NonNull View participateLayout, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.animatedView = animatedView;
    this.actionTypeButton = actionTypeButton;
    this.likeButton = likeButton;
    this.reportButton = reportButton;
    this.followButton = followButton;
    this.itemCountText = itemCountText;
    this.seenText = seenText;
    this.likedText = likedText;
    this.reputationText = reputationText;
    this.photoImage = photoImage;
    this.progress = progress;
    this.contentLayout = contentLayout;
    this.status_text = status_text;
    this.dateText = dateText;
    this.titleText = titleText;
    this.addressText = addressText;
    this.emailText = emailText;
    this.avatarImage = avatarImage;
    this.personalCardIcon = personalCardIcon;
    this.participateLayout = participateLayout;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanvoNiaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanvoNiaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates R.layout.dialog_eco_actions_detail against the parent without attaching it, which
    // keeps the parent's layout params and returns the inflated root. attachToParent true needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_eco_actions_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanvoNiaDetailBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the failure path after it can still read which lookup
    // broke out.
    int id;
    missingId: {
      id = R.id.view_pager;
      // findChildViewById is generic and returns the declared type. If the view under this id is
      // not a ViewPager2, the assignment throws ClassCastException before the null check is
      // reached.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.animated_view;
      View animatedView = ViewBindings.findChildViewById(rootView, id);
      if (animatedView == null) {
        break missingId;
      }

      id = R.id.action_type_button;
      Button actionTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (actionTypeButton == null) {
        break missingId;
      }

      // The layout must hold a ToggleButton here; a plain Button under this id fails with
      // ClassCastException at this assignment.
      id = R.id.like_button;
      ToggleButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.report_button;
      Button reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.follow_button;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.item_count_text;
      TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.seen_text;
      TextView seenText = ViewBindings.findChildViewById(rootView, id);
      if (seenText == null) {
        break missingId;
      }

      id = R.id.liked_text;
      TextView likedText = ViewBindings.findChildViewById(rootView, id);
      if (likedText == null) {
        break missingId;
      }

      id = R.id.reputation_text;
      TextView reputationText = ViewBindings.findChildViewById(rootView, id);
      if (reputationText == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // Lookups follow constructor order, so with several views missing, the earliest one here is
      // named in the exception. For example, if both progress and map_view are absent, progress is
      // reported.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView status_text = ViewBindings.findChildViewById(rootView, id);
      if (status_text == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.personal_card_icon;
      View personalCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (personalCardIcon == null) {
        break missingId;
      }

      id = R.id.participate_layout;
      View participateLayout = ViewBindings.findChildViewById(rootView, id);
      if (participateLayout == null) {
        break missingId;
      }

      // map_view is the last of twenty-three required lookups; a layout missing only this view
      // still makes the whole bind fail.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // instead of the missing-view exception.
      return new DialogLanvoNiaDetailBinding((ConstraintLayout) rootView, viewPager, tabLayout, animatedView, actionTypeButton, likeButton, reportButton, followButton, itemCountText, seenText, likedText, reputationText, photoImage, progress, contentLayout, status_text, dateText, titleText, addressText, emailText, avatarImage, personalCardIcon, participateLayout, mapView);
    }
    // Resolves the failing int id back to its resource name, so the message shows an entry such as
    // like_button rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field of any binding that bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
