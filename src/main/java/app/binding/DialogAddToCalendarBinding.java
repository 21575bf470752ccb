/*
 * Binds the dialog_add_to_calendar layout. inflate builds it and bind finds five required
 * children. The constructor stores them and also exposes the add button a second time as
 * confirmButton. Any absent child stops bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_add_to_calendar.
 */
public final class DialogAddToCalendarBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnOpenApp;

  @NonNull
  public final Button btnClose;

  /** The add button under the name the date picker's callback enables. */
  @NonNull
  public final Button confirmButton;

  /** The chosen date. */
  @NonNull
  public final TextView dateText;

  /**
   * Takes no confirmButton argument because that field is derived from btnAdd, so a binding built
   * by hand cannot be given a different button.
   */
  public DialogAddToCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSpinner, @NonNull Button btnAdd, @NonNull Button btnOpenApp, @NonNull Button btnClose, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.ivSpinner = ivSpinner;
    this.btnAdd = btnAdd;
    this.btnOpenApp = btnOpenApp;
    this.btnClose = btnClose;
    // Not a separate view: confirmButton and btnAdd are the same Button object. Enabling, hiding
    // or setting a listener through either name affects both.
    this.confirmButton = btnAdd;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the ConstraintLayout root, not parent, comes back for bind;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_to_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_spinner;
      ImageView ivSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinner == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_open_app;
      Button btnOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenApp == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      // date_text is checked last, after the three buttons; it must be a TextView or this
      // assignment throws ClassCastException.
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      return new DialogAddToCalendarBinding((ConstraintLayout) rootView, ivSpinner, btnAdd, btnOpenApp, btnClose, dateText);
    }
    // id names whichever lookup failed, so a dialog without btn_add reports btn_add even if later
    // views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
