/*
 * Binds seventeen child views of the re_dialog_transport_wallet layout under a ConstraintLayout
 * root: buttons, input fields, texts, an image, containers, a progress bar and a list. The public
 * constructor lets a binding be assembled from views already in hand. inflate() and bind() instead
 * build it by looking up every id and throwing on the first one that is missing, so bind() never
 * yields a partial binding.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout re_dialog_transport_wallet.
 */
public final class ReDialogRalteNoBinding implements ViewBinding {

  /**
   * Public here, unlike in the bindings that keep rootView private; it is the same
   * ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Three separate Button fields, primaryButton, secondaryButton and payButton, each resolved from
   * its own id.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final FrameLayout container;

  /**
   * input and amountInput are separate EditText views with their own ids.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView subtitle;

  /**
   * buttonBar and amountsContainer are LinearLayouts and container is a FrameLayout. bind() only
   * checks that a view with each id exists, so a view of another type fails at the assignment with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final LinearLayout amountsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button payButton;

  /**
   * The RecyclerView is bound as a view only; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageText;

  /**
   * Takes all eighteen views in the same order as the fields and stores each argument as is, with
   * no null check, so only bind() guarantees that each one exists.
   */
  public ReDialogRalteNoBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton, @NonNull FrameLayout container, @NonNull EditText input, @NonNull TextView caption, @NonNull TextView titleText, @NonNull ImageView avatar, @NonNull Button secondaryButton, @NonNull TextView hint, @NonNull TextView subtitle, @NonNull LinearLayout buttonBar, @NonNull TextView textView, @NonNull EditText amountInput, @NonNull LinearLayout amountsContainer, @NonNull ProgressBar progressBar, @NonNull Button payButton, @NonNull RecyclerView recyclerView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.container = container;
    this.input = input;
    this.caption = caption;
    this.titleText = titleText;
    this.avatar = avatar;
    this.secondaryButton = secondaryButton;
    this.hint = hint;
    this.subtitle = subtitle;
    this.buttonBar = buttonBar;
    this.textView = textView;
    this.amountInput = amountInput;
    this.amountsContainer = amountsContainer;
    this.progressBar = progressBar;
    this.payButton = payButton;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReDialogRalteNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the layout params from the XML root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReDialogRalteNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching so that bind() receives the dialog's own root.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.re_dialog_transport_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReDialogRalteNoBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in field order, from primary_button to message_text. A break leaves id
    // on the first missing view: if amount_input is absent, the exception names amount_input even
    // when later ids such as pay_button are missing as well.
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.amount_input;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.amounts_container;
      LinearLayout amountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountsContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root must still be a
      // ConstraintLayout for the cast to pass.
      return new ReDialogRalteNoBinding((ConstraintLayout) rootView, primaryButton, container, input, caption, titleText, avatar, secondaryButton, hint, subtitle, buttonBar, textView, amountInput, amountsContainer, progressBar, payButton, recyclerView, messageText);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
