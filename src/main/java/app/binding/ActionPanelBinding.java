/*
 * Holds direct references to the views of a panel whose root is a ConstraintLayout, so callers
 * reach its buttons, texts, image and list without repeated lookups. bind is the entry point: it
 * looks up each required child by id under an already inflated root, in a fixed order. It either
 * returns a filled binding or throws, naming the first id it could not find. The three getters
 * hand out existing fields under other names, and getRoot returns the root that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionPanelBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView globalImage;

  @NonNull
  public final RecyclerView globalList;

  @NonNull
  public final TextView globalSubtitle;

  @NonNull
  public final TextView globalTitle;

  @NonNull
  public final View lineView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Arguments come in a different order from the field declarations: divider is second, then the
   * two buttons, then content. Positional callers must follow this list, not the field list.
   */
  public ActionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull ConstraintLayout content, @NonNull ImageView globalImage, @NonNull View lineView,
      @NonNull LinearLayout buttonsLayout, @NonNull RecyclerView globalList,
      @NonNull TextView globalTitle, @NonNull TextView globalSubtitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.content = content;
    this.globalImage = globalImage;
    this.lineView = lineView;
    this.buttonsLayout = buttonsLayout;
    this.globalList = globalList;
    this.globalTitle = globalTitle;
    this.globalSubtitle = globalSubtitle;
  }

  /** The filter values list, under the name the filter sheet reads. */
  @NonNull
  public RecyclerView getList() {
    return globalList;
  }

  /** The sheet's content block, which slides in. */
  @NonNull
  public ConstraintLayout getContainer() {
    return content;
  }

  /** The row of the two buttons. */
  @NonNull
  public LinearLayout getButtonBar() {
    return buttonsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    // The labeled block gives all failures one exit: a full pass returns from inside it, and any
    // missing view breaks out to the throw below.
    missingId: {
      id = 2131361902;
      // Lookups stop at the first missing view, so only that one is reported even when several are
      // absent. For example, if divider and content are both missing, the message names only
      // divider's id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131361934;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362027;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362157;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362438;
      ImageView globalImage = ViewBindings.findChildViewById(rootView, id);
      if (globalImage == null) {
        break missingId;
      }

      id = 2131362516;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = 2131362535;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = 2131362783;
      RecyclerView globalList = ViewBindings.findChildViewById(rootView, id);
      if (globalList == null) {
        break missingId;
      }

      id = 2131363056;
      TextView globalTitle = ViewBindings.findChildViewById(rootView, id);
      if (globalTitle == null) {
        break missingId;
      }

      id = 2131363256;
      TextView globalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (globalSubtitle == null) {
        break missingId;
      }

      // Required by the layout but not kept in the binding.
      id = 2131363364;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      // Its absence still fails the whole bind, though the binding offers no way to reach it.
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout. Any other root class throws
      // ClassCastException here, after all the child lookups have passed.
      return new ActionPanelBinding((ConstraintLayout) rootView, divider, primaryButton,
          secondaryButton, content, globalImage, lineView, buttonsLayout, globalList, globalTitle,
          globalSubtitle);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an exception rather than stored as null, so a returned
    // binding has all its @NonNull fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
