/*
 * Gives typed access to the views of layout activity_log_in. Either inflate overload builds the
 * tree and passes its root to bind, which finds ten child views by id in a fixed order and keeps
 * them with the root in final fields. The caller holds the binding and reads those fields to wire
 * up the sign-in screen. bind stops at the first id it cannot find, so the layout must contain
 * every one of them.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout activity_log_in (the e-mail sign-in of LogInFragment).
 */
public final class ActivityLogInBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView btnClearEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final Button btnLogIn;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final View btnVk;

  @NonNull
  public final View btnEsia;

  /**
   * Only stores the references; no lookup or check happens here, so views passed in directly must
   * already be the right ones.
   */
  public ActivityLogInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull EditText etEmail, @NonNull ImageView btnClearEmail, @NonNull EditText etPassword, @NonNull ImageView btnClearPassword, @NonNull Button btnLogIn, @NonNull TextView tvForgotPassword, @NonNull TextView tvRegistration, @NonNull View btnVk, @NonNull View btnEsia) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etEmail = etEmail;
    this.btnClearEmail = btnClearEmail;
    this.etPassword = etPassword;
    this.btnClearPassword = btnClearPassword;
    this.btnLogIn = btnLogIn;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegistration = tvRegistration;
    this.btnVk = btnVk;
    this.btnEsia = btnEsia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root without parent layout params and detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only to resolve the root's layout params; when
    // attachToParent is true the root is added afterwards, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block with id still set to that view's
    // id, and the order of the lookups decides which id the error names when several are missing:
    // with both et_email and et_password absent it names et_email.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.btn_clear_email;
      ImageView btnClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnClearEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.btn_clear_password;
      ImageView btnClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.btn_log_in;
      Button btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_registration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.btn_vk;
      // btnVk and btnEsia are typed as plain View, so a view of any kind carrying these ids
      // satisfies the lookup.
      View btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      id = R.id.btn_esia;
      View btnEsia = ViewBindings.findChildViewById(rootView, id);
      if (btnEsia == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityLogInBinding((ConstraintLayout) rootView, btnBack, etEmail, btnClearEmail, etPassword, btnClearPassword, btnLogIn, tvForgotPassword, tvRegistration, btnVk, btnEsia);
    }
    // The local variable missingId does not clash with the block label, since Java keeps labels in
    // a separate namespace; getResourceName gives the id's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
