/*
 * Collects the twenty-one child views of the fragment_galdavia_organization_detail layout into
 * final fields on one holder. bind finds each view by id in a fixed order and stops at the first
 * absent one, reporting its resource name. The field names often differ from the id names, so the
 * mapping in bind, not the field name, tells which layout element a field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_galdavia_organization_detail.
 */
public final class FragmentGaldaviaOrganizationDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id badge_icon and typed as AppCompatTextView, so it is a text view rather than
   * a Button.
   */
  @NonNull
  public final AppCompatTextView declineButton;

  /**
   * Held from the b_add id as an ImageView.
   */
  @NonNull
  public final ImageView unapproveButton;

  /**
   * Comes from main_header_appbar, which must be an AppCompatTextView or the assignment in bind
   * fails with a cast error.
   */
  @NonNull
  public final AppCompatTextView resetButton;

  /**
   * periodFromCheck and periodToCheck are CheckedTextViews found under multipleItemsTabs and
   * openDataImageButton; each keeps its own checked state, and nothing here links the two.
   */
  @NonNull
  public final CheckedTextView periodFromCheck;

  @NonNull
  public final CheckedTextView periodToCheck;

  /**
   * autoApproveCheck and modeCheck are checkboxes bound from button_main and container_list
   * respectively.
   */
  @NonNull
  public final AppCompatCheckBox autoApproveCheck;

  @NonNull
  public final AppCompatCheckBox modeCheck;

  /**
   * A ConstraintLayout Flow helper, which arranges the views it references rather than drawing
   * content of its own.
   */
  @NonNull
  public final Flow flow;

  /**
   * Bound from global_list; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView companiesList;

  /**
   * Taken from title_text_view, while the field named title comes from global_subtitle.
   */
  @NonNull
  public final TextView captionText;

  /**
   * dateFrom and dateTo are among the few fields whose names match their ids, date_from and
   * date_to.
   */
  @NonNull
  public final AppCompatTextView dateFrom;

  @NonNull
  public final AppCompatTextView dateTo;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView labelText;

  /**
   * Found under tv_note.
   */
  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView summaryText;

  /**
   * dividerTop, dividerMiddle and dividerBottom are plain Views from paralon1_view, org_main_view2
   * and divider_bottom.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  /**
   * Takes twenty-two parameters, the root first and then the views in the order bind finds them;
   * swapping two arguments of the same type, such as dateFrom and dateTo, compiles but crosses the
   * fields.
   */
  public FragmentGaldaviaOrganizationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView declineButton, @NonNull ImageView unapproveButton, @NonNull AppCompatTextView resetButton, @NonNull CheckedTextView periodFromCheck, @NonNull CheckedTextView periodToCheck, @NonNull AppCompatCheckBox autoApproveCheck, @NonNull AppCompatCheckBox modeCheck, @NonNull Flow flow, @NonNull RecyclerView companiesList, @NonNull TextView captionText, @NonNull AppCompatTextView dateFrom, @NonNull AppCompatTextView dateTo, @NonNull TextView hintText, @NonNull TextView infoText, @NonNull AppCompatTextView title, @NonNull TextView labelText, @NonNull TextView noteText, @NonNull TextView summaryText, @NonNull View dividerTop, @NonNull View dividerMiddle, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.declineButton = declineButton;
    this.unapproveButton = unapproveButton;
    this.resetButton = resetButton;
    this.periodFromCheck = periodFromCheck;
    this.periodToCheck = periodToCheck;
    this.autoApproveCheck = autoApproveCheck;
    this.modeCheck = modeCheck;
    this.flow = flow;
    this.companiesList = companiesList;
    this.captionText = captionText;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.hintText = hintText;
    this.infoText = infoText;
    this.title = title;
    this.labelText = labelText;
    this.noteText = noteText;
    this.summaryText = summaryText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is handed to the inflater only for the root's layout params; the view is attached by
    // the next step when requested.
    View root = inflater.inflate(R.layout.fragment_galdavia_organization_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaOrganizationDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id written here stays in id if the lookup fails, so with badge_icon missing the
      // message names badge_icon even when later views are missing too.
      id = R.id.badge_icon;
      AppCompatTextView declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.b_add;
      ImageView unapproveButton = ViewBindings.findChildViewById(rootView, id);
      if (unapproveButton == null) {
        break missingId;
      }

      id = R.id.main_header_appbar;
      AppCompatTextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.multipleItemsTabs;
      CheckedTextView periodFromCheck = ViewBindings.findChildViewById(rootView, id);
      if (periodFromCheck == null) {
        break missingId;
      }

      id = R.id.openDataImageButton;
      CheckedTextView periodToCheck = ViewBindings.findChildViewById(rootView, id);
      if (periodToCheck == null) {
        break missingId;
      }

      id = R.id.button_main;
      AppCompatCheckBox autoApproveCheck = ViewBindings.findChildViewById(rootView, id);
      if (autoApproveCheck == null) {
        break missingId;
      }

      id = R.id.container_list;
      AppCompatCheckBox modeCheck = ViewBindings.findChildViewById(rootView, id);
      if (modeCheck == null) {
        break missingId;
      }

      // Flow is itself a View subclass, so it is found and null-checked like the other children.
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.global_list;
      RecyclerView companiesList = ViewBindings.findChildViewById(rootView, id);
      if (companiesList == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.date_from;
      AppCompatTextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      AppCompatTextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.global_subtitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The three divider lookups come last, so they are reported only when every earlier view was
      // found.
      id = R.id.paralon1_view;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.org_main_view2;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }
      // Arguments follow the constructor order exactly, and the root cast fails if the layout's
      // top element is not a ConstraintLayout.
      return new FragmentGaldaviaOrganizationDetailBinding((ConstraintLayout) rootView, declineButton, unapproveButton, resetButton, periodFromCheck, periodToCheck, autoApproveCheck, modeCheck, flow, companiesList, captionText, dateFrom, dateTo, hintText, infoText, title, labelText, noteText, summaryText, dividerTop, dividerMiddle, dividerBottom);
    }
    // Turns the integer id into its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
