/*
 * Binds the card-binding dialog layout: two buttons, a content container, a progress bar and a
 * card number field under a ConstraintLayout root. inflate builds the view tree and passes its
 * root to bind. bind resolves the five children in a fixed order and either returns a binding
 * holding all of them or throws naming the first absent one. Fields are final and set only by the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout re_dialog_transport_bind_card.
 */
public final class ReDialogTransportBindCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnTransportBind;

  @NonNull
  public final Button btnTransportInfo;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final EditText etCardNo;

  public ReDialogTransportBindCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTransportBind, @NonNull Button btnTransportInfo, @NonNull ConstraintLayout clContent, @NonNull ProgressBar pb, @NonNull EditText etCardNo) {
    this.rootView = rootView;
    this.btnTransportBind = btnTransportBind;
    this.btnTransportInfo = btnTransportInfo;
    this.clContent = clContent;
    this.pb = pb;
    this.etCardNo = etCardNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReDialogTransportBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReDialogTransportBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind receives this root; attaching,
    // when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.re_dialog_transport_bind_card, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReDialogTransportBindCardBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break leaves it at the missing view's id. For example,
    // if the first four lookups succeed and et_card_no is absent, the message names et_card_no.
    int id;
    missingId: {
      id = R.id.btn_transport_bind;
      Button btnTransportBind = ViewBindings.findChildViewById(rootView, id);
      if (btnTransportBind == null) {
        break missingId;
      }

      id = R.id.btnTransportInfo;
      Button btnTransportInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnTransportInfo == null) {
        break missingId;
      }

      // Searched for among the root's descendants, so clContent is a container inside the root,
      // held apart from rootView.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.et_card_no;
      EditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; another type throws ClassCastException at this cast.
      return new ReDialogTransportBindCardBinding((ConstraintLayout) rootView, btnTransportBind, btnTransportInfo, clContent, pb, etCardNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
