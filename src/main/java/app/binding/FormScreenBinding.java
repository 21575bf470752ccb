/*
 * Gives typed access to a form screen under a ConstraintLayout root: a profile image, an input
 * field, a list, a progress bar, two buttons and several texts. bind checks fifteen child ids in a
 * fixed order under an inflated root. On success it builds the binding from thirteen of them. At
 * the first missing id it throws with that id's resource name, and no later ids are checked.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button disconnectButton;

  @NonNull
  public final Button editProfileButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView screenList;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textProfile;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow this order, not the field order: textAccount and textProfile come before
   * sectionTitle, title and subtitle.
   */
  public FormScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button disconnectButton, @NonNull Button editProfileButton,
      @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout formContainer,
      @NonNull EditText inputField, @NonNull ShapeableImageView profileImage,
      @NonNull ProgressBar progress, @NonNull RecyclerView screenList,
      @NonNull TextView textAccount, @NonNull TextView textProfile,
      @NonNull TextView sectionTitle, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.disconnectButton = disconnectButton;
    this.editProfileButton = editProfileButton;
    this.footerLayout = footerLayout;
    this.formContainer = formContainer;
    this.inputField = inputField;
    this.profileImage = profileImage;
    this.progress = progress;
    this.screenList = screenList;
    this.textAccount = textAccount;
    this.textProfile = textProfile;
    this.sectionTitle = sectionTitle;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the throw below can name whichever view was absent.
    int id;
    missingId: {
      // This is the same id that ActionPanelBinding binds as primaryButton; here the view found by
      // it becomes disconnectButton.
      id = 2131361934;
      Button disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = 2131362085;
      Button editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = 2131362179;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362231;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = 2131362310;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131362470;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = 2131362739;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This is the same id that ActionPanelBinding uses for globalList.
      id = 2131362783;
      RecyclerView screenList = ViewBindings.findChildViewById(rootView, id);
      if (screenList == null) {
        break missingId;
      }

      id = 2131363293;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      // Required by the layout but not kept in the binding.
      id = 2131363294;
      TextView textPremium = ViewBindings.findChildViewById(rootView, id);
      // If this view is absent, bind fails even though the binding never exposes it. Taking it out
      // of the layout therefore also requires this check to be taken out.
      if (textPremium == null) {
        break missingId;
      }

      id = 2131363295;
      TextView textProfile = ViewBindings.findChildViewById(rootView, id);
      if (textProfile == null) {
        break missingId;
      }

      id = 2131363298;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = 2131363308;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This lookup comes after title although its id is lower; the order only decides which
      // missing view gets reported first. It is the same id as ActionPanelBinding.globalSubtitle.
      id = 2131363256;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Required by the layout but not kept in the binding.
      id = 2131363328;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups found a view; textPremium and
      // bottomText are dropped here, and the root must be a ConstraintLayout or the cast throws.
      return new FormScreenBinding((ConstraintLayout) rootView, disconnectButton, editProfileButton,
          footerLayout, formContainer, inputField, profileImage, progress, screenList, textAccount,
          textProfile, sectionTitle, title, subtitle);
    }
    // Example: if inputField is absent, the block breaks at its lookup with id still set to
    // inputField's id, so the message names that id and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
