/*
 * Holds typed references to the dialog_epos_event views: a ConstraintLayout root and eight
 * children. inflate builds the view tree from the layout and hands the root to bind. bind looks up
 * each child by id in a fixed order and calls the constructor only after all of them are found, so
 * a binding is either complete or never made. If a child is missing, binding stops with a
 * NullPointerException that names the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_epos_event.
 */
public final class DialogEposEventBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView streetAddress;

  @NonNull
  public final TextView tvEventDate;

  /**
   * Takes views that are already found and does no lookup or checking, so each argument must come
   * from the same inflated layout.
   */
  public DialogEposEventBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull AppCompatImageView badgeIcon, @NonNull TextView categoryText, @NonNull CardView contentContainer, @NonNull TextView label, @NonNull TextView number, @NonNull TextView streetAddress, @NonNull TextView tvEventDate) {
    this.rootView = rootView;
    this.background = background;
    this.badgeIcon = badgeIcon;
    this.categoryText = categoryText;
    this.contentContainer = contentContainer;
    this.label = label;
    this.number = number;
    this.streetAddress = streetAddress;
    this.tvEventDate = tvEventDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEposEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEposEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed to the inflater but not attached here. The inflater uses it only to
    // build the root's layout params, and it returns the layout root rather than the parent. When
    // attachToParent is true, parent must not be null, because it receives addView below.
    View root = inflater.inflate(R.layout.dialog_epos_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEposEventBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so a break leaves the id of the missing view. For
    // example, if badge_icon is absent, background is found, id becomes R.id.badge_icon, the
    // lookup returns null, and the message below names badge_icon.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.content_container;
      CardView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.street_address;
      TextView streetAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetAddress == null) {
        break missingId;
      }

      id = R.id.tv_event_date;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogEposEventBinding((ConstraintLayout) rootView, background, badgeIcon, categoryText, contentContainer, label, number, streetAddress, tvEventDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
