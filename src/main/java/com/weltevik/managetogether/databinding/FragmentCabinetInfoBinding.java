/*
 * Binds the fragment_cabinet_info layout: a root ConstraintLayout plus text views, buttons, a
 * RecyclerView, an image, several plain views and a nested header binding. Every instance from
 * inflate goes through bind. bind resolves each id in declaration order and stops at the first one
 * that is absent, throwing with that id's resource name. No instance exists unless every lookup
 * succeeds. The header child is handled differently from the rest: its view is passed to
 * LayoutCabinetInfoHeaderBinding.bind, and the binding that comes back is kept instead of the raw
 * view.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for layout fragment_cabinet_info.
 */
public final class FragmentCabinetInfoBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alcoholStatText;

  @NonNull
  public final TextView smokingStatText;

  @NonNull
  public final RecyclerView achievementsList;

  @NonNull
  public final ImageView photoImage;

  /**
   * Typed as the header's own binding rather than View, so the header's children are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutCabinetInfoHeaderBinding header;

  @NonNull
  public final Button editNameButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button alcoholButton;

  @NonNull
  public final Button smokingButton;

  @NonNull
  public final Button editProfileButton;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final TextView settingsHintText;

  @NonNull
  public final TextView aboutText;

  /**
   * content, progress, layoutCards, btnAddCard and btnCardInfo are looked up as plain View.
   * Callers get only View methods on them unless they cast.
   */
  @NonNull
  public final View content;

  @NonNull
  public final View progress;

  @NonNull
  public final View layoutCards;

  @NonNull
  public final View btnAddCard;

  @NonNull
  public final View btnCardInfo;

  @NonNull
  public final TextView cardPhone;

  /**
   * Stores each reference exactly as given, with no checks. Only bind guarantees that every field
   * refers to a view that was found.
   */
  public FragmentCabinetInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alcoholStatText, @NonNull TextView smokingStatText, @NonNull RecyclerView achievementsList, @NonNull ImageView photoImage, @NonNull LayoutCabinetInfoHeaderBinding header, @NonNull Button editNameButton, @NonNull TextView nameText, @NonNull Button alcoholButton, @NonNull Button smokingButton, @NonNull Button editProfileButton, @NonNull Button signOutButton, @NonNull TextView settingsHintText, @NonNull TextView aboutText, @NonNull View content, @NonNull View progress, @NonNull View layoutCards, @NonNull View btnAddCard, @NonNull View btnCardInfo, @NonNull TextView cardPhone) {
    this.rootView = rootView;
    this.alcoholStatText = alcoholStatText;
    this.smokingStatText = smokingStatText;
    this.achievementsList = achievementsList;
    this.photoImage = photoImage;
    this.header = header;
    this.editNameButton = editNameButton;
    this.nameText = nameText;
    this.alcoholButton = alcoholButton;
    this.smokingButton = smokingButton;
    this.editProfileButton = editProfileButton;
    this.signOutButton = signOutButton;
    this.settingsHintText = settingsHintText;
    this.aboutText = aboutText;
    this.content = content;
    this.progress = progress;
    this.layoutCards = layoutCards;
    this.btnAddCard = btnAddCard;
    this.btnCardInfo = btnCardInfo;
    this.cardPhone = cardPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container layout params until it
   * is added somewhere.
   */
  @NonNull
  public static FragmentCabinetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects. parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_cabinet_info, parent, false);
    // Calls parent.addView directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break out of this block leaves id pointing at the
    // lookup that returned null. The message at the end depends on that.
    missingId: {
      id = R.id.alcohol_stat_text;
      TextView alcoholStatText = ViewBindings.findChildViewById(rootView, id);
      if (alcoholStatText == null) {
        break missingId;
      }

      id = R.id.smoking_stat_text;
      TextView smokingStatText = ViewBindings.findChildViewById(rootView, id);
      if (smokingStatText == null) {
        break missingId;
      }

      id = R.id.achievements_list;
      RecyclerView achievementsList = ViewBindings.findChildViewById(rootView, id);
      if (achievementsList == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // The header view is found in rootView's tree like the other children. Only after it is
      // found is it bound on its own.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before the remaining lookups. The header's nested bind therefore happens even if
      // a later id in this method turns out to be missing and the method throws.
      LayoutCabinetInfoHeaderBinding binding_header = LayoutCabinetInfoHeaderBinding.bind(header);

      id = R.id.edit_name_button;
      Button editNameButton = ViewBindings.findChildViewById(rootView, id);
      if (editNameButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.alcohol_button;
      Button alcoholButton = ViewBindings.findChildViewById(rootView, id);
      if (alcoholButton == null) {
        break missingId;
      }

      id = R.id.smoking_button;
      Button smokingButton = ViewBindings.findChildViewById(rootView, id);
      if (smokingButton == null) {
        break missingId;
      }

      id = R.id.edit_profile_button;
      Button editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.settings_hint_text;
      TextView settingsHintText = ViewBindings.findChildViewById(rootView, id);
      if (settingsHintText == null) {
        break missingId;
      }

      id = R.id.about_text;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.layout_cards;
      View layoutCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutCards == null) {
        break missingId;
      }

      id = R.id.btn_add_card;
      View btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btn_card_info;
      View btnCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCardInfo == null) {
        break missingId;
      }

      id = R.id.card_phone;
      TextView cardPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardPhone == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is not a ConstraintLayout. The child lookups above
      // never check this.
      return new FragmentCabinetInfoBinding((ConstraintLayout) rootView, alcoholStatText, smokingStatText, achievementsList, photoImage, binding_header, editNameButton, nameText, alcoholButton, smokingButton, editProfileButton, signOutButton, settingsHintText, aboutText, content, progress, layoutCards, btnAddCard, btnCardInfo, cardPhone);
    }
    // Converts the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
