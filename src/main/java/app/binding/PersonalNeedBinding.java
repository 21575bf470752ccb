/*
 * Binds personal_need: a ConstraintLayout holding a header, an icon, a subtitle, a suburban check
 * box, a hint, reason and date labels with their fields, and two dividers. inflate builds the
 * tree, and bind resolves eleven IDs in a fixed order, returning a binding only when all of them
 * are present. getDateText exposes dateField under a second name, so both accessors reach the same
 * AppCompatTextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout personal_need.
 */
public final class PersonalNeedBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatCheckBox suburbanCheckBox;

  @NonNull
  public final TextView hintTextView;

  /**
   * Declared as a TextView, so the view at reason_layout must be a TextView or the typed
   * assignment in bind throws ClassCastException; the same holds for dateLayout at date_layout.
   */
  @NonNull
  public final TextView reasonLayout;

  @NonNull
  public final TextView dateLayout;

  @NonNull
  public final TextView reasonField;

  @NonNull
  public final AppCompatTextView dateField;

  /**
   * Both dividers are bound as plain Views, so only View-level calls such as visibility apply
   * without a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /** The date field under the name the date picker's result handler reads. */
  @NonNull
  public AppCompatTextView getDateText() {
    return dateField;
  }

  public PersonalNeedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView headerTextView, @NonNull ImageView iconImageView, @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatCheckBox suburbanCheckBox, @NonNull TextView hintTextView, @NonNull TextView reasonLayout, @NonNull TextView dateLayout, @NonNull TextView reasonField, @NonNull AppCompatTextView dateField, @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
    this.suburbanCheckBox = suburbanCheckBox;
    this.hintTextView = hintTextView;
    this.reasonLayout = reasonLayout;
    this.dateLayout = dateLayout;
    this.reasonField = reasonField;
    this.dateField = dateField;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalNeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation. The explicit addView then attaches
    // the root once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_need, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalNeedBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups overwrites id before searching, so on a break id names the first
    // missing view in order from header_text_view to bottom_divider. For example, if date_field
    // and top_divider are both absent, only date_field is reported.
    missingId: {
      id = R.id.header_text_view;
      AppCompatTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.suburban_check_box;
      // The typed local means that a view at suburban_check_box which is not an AppCompatCheckBox
      // fails with ClassCastException during bind.
      AppCompatCheckBox suburbanCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (suburbanCheckBox == null) {
        break missingId;
      }

      id = R.id.hint_text_view;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      TextView reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.date_layout;
      TextView dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.reason_field;
      TextView reasonField = ViewBindings.findChildViewById(rootView, id);
      if (reasonField == null) {
        break missingId;
      }

      id = R.id.date_field;
      AppCompatTextView dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // The root cast requires a ConstraintLayout at the top of personal_need. The arguments
      // follow the constructor's parameter order, so swapping two TextView arguments would still
      // compile but would bind the wrong views.
      return new PersonalNeedBinding((ConstraintLayout) rootView, headerTextView, iconImageView, subtitleTextView, suburbanCheckBox, hintTextView, reasonLayout, dateLayout, reasonField, dateField, topDivider, bottomDivider);
    }
    // getResourceName converts the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
