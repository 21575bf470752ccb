/*
 * Binds the fragment_galdavia_user_live_address layout: an address entry with suggestions, a hint
 * text, save and cancel buttons, and close and search images. inflate produces the view tree, and
 * bind matches six ids to typed fields, throwing on the first absent one. The holder only keeps
 * references and sets no listeners or text itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * View binding for layout fragment_galdavia_user_live_address.
 */
public final class FragmentGaldaviaUserLiveAddressBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An AutoCompleteTextView, so it shows suggestions only once the caller gives it an adapter.
   */
  @NonNull
  public final AutoCompleteTextView addressInput;

  @NonNull
  public final TextView addressHint;

  @NonNull
  public final Button saveButton;

  /**
   * closeButton and searchButton are ImageViews while saveButton and cancelButton are Buttons;
   * changing any of their types in the layout would make the matching assignment in bind fail with
   * a cast error.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final Button cancelButton;

  /**
   * The parameter order matches the order in which bind finds the views.
   */
  public FragmentGaldaviaUserLiveAddressBinding(@NonNull ConstraintLayout rootView, @NonNull AutoCompleteTextView addressInput, @NonNull TextView addressHint, @NonNull Button saveButton, @NonNull ImageView closeButton, @NonNull ImageView searchButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressHint = addressHint;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.searchButton = searchButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaUserLiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaUserLiveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the only attach path is the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_galdavia_user_live_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaUserLiveAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // address_input is checked first; if it is missing, the message names it regardless of the
      // other five.
      id = R.id.address_input;
      AutoCompleteTextView addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.address_hint;
      TextView addressHint = ViewBindings.findChildViewById(rootView, id);
      if (addressHint == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only after six successful lookups; the root cast assumes a ConstraintLayout top
      // element.
      return new FragmentGaldaviaUserLiveAddressBinding((ConstraintLayout) rootView, addressInput, addressHint, saveButton, closeButton, searchButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
