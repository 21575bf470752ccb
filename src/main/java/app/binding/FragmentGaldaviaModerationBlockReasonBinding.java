/*
 * Binds the fragment_galdavia_moderation_block_reason layout: two text views, a back image, a
 * commentary field, a reason spinner and two plain views. bind looks up seven children and passes
 * them to the constructor. The constructor stores the commentary field under two names, so
 * editTextCommentary and reasonInput always refer to the same EditText. Text set through either is
 * seen through both, and the two can be used interchangeably.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_galdavia_moderation_block_reason.
 */
public final class FragmentGaldaviaModerationBlockReasonBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor parameters use shorter names than these fields: addReason fills
   * addReasonTextView and blockRules fills blockRulesTextView.
   */
  @NonNull
  public final AppCompatTextView addReasonTextView;

  @NonNull
  public final AppCompatTextView blockRulesTextView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText editTextCommentary;

  /** The commentary field under the name the reason spinner's listener fills. */
  @NonNull
  public final EditText reasonInput;

  /**
   * Filled from the reasons parameter; bind only finds the spinner and sets no adapter or
   * selection on it.
   */
  @NonNull
  public final AppCompatSpinner reasonSpinner;

  @NonNull
  public final View addReasonView;

  @NonNull
  public final View reasonView;

  /**
   * Takes seven views plus the root yet fills eight view fields, because editCommentary is
   * assigned twice.
   */
  public FragmentGaldaviaModerationBlockReasonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView addReason, @NonNull AppCompatTextView blockRules, @NonNull ImageView backButton, @NonNull EditText editCommentary, @NonNull AppCompatSpinner reasons, @NonNull View addReasonView, @NonNull View reasonView) {
    this.rootView = rootView;
    this.addReasonTextView = addReason;
    this.blockRulesTextView = blockRules;
    this.backButton = backButton;
    this.editTextCommentary = editCommentary;
    // The same object as editTextCommentary, not a copy, and both fields are final, so neither can
    // later point elsewhere.
    this.reasonInput = editCommentary;
    this.reasonSpinner = reasons;
    this.addReasonView = addReasonView;
    this.reasonView = reasonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaModerationBlockReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaModerationBlockReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the returned root stays detached, and parent serves only for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_galdavia_moderation_block_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaModerationBlockReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported: a layout lacking both add_reason_text_view
      // and reason_view fails naming add_reason_text_view.
      id = R.id.add_reason_text_view;
      AppCompatTextView addReason = ViewBindings.findChildViewById(rootView, id);
      if (addReason == null) {
        break missingId;
      }

      id = R.id.block_rules_text_view;
      AppCompatTextView blockRules = ViewBindings.findChildViewById(rootView, id);
      if (blockRules == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_text_commentary;
      EditText editCommentary = ViewBindings.findChildViewById(rootView, id);
      if (editCommentary == null) {
        break missingId;
      }

      id = R.id.reason_spinner;
      AppCompatSpinner reasons = ViewBindings.findChildViewById(rootView, id);
      if (reasons == null) {
        break missingId;
      }

      id = R.id.add_reason_view;
      View addReasonView = ViewBindings.findChildViewById(rootView, id);
      if (addReasonView == null) {
        break missingId;
      }

      id = R.id.reason_view;
      View reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }
      // editCommentary is passed once and reasons goes in the spinner position; the duplication
      // into two fields happens in the constructor.
      return new FragmentGaldaviaModerationBlockReasonBinding((ConstraintLayout) rootView, addReason, blockRules, backButton, editCommentary, reasons, addReasonView, reasonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
