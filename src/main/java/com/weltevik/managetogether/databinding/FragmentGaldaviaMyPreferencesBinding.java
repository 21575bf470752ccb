/*
 * Holds references to the views of the fragment_galdavia_my_preferences layout under a
 * LinearLayout root. inflate creates the tree and hands its root to bind. bind checks seven child
 * views one by one and throws a NullPointerException naming the first missing id. getProgress
 * differs from the fields: it searches for its view each time it is called instead of holding a
 * reference.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_galdavia_my_preferences.
 */
public final class FragmentGaldaviaMyPreferencesBinding implements ViewBinding {

  /**
   * The top LinearLayout. getRoot returns it, and getProgress searches beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * An ImageView found at R.id.back_button, so Button-specific methods are not available on it.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressChangeHint;

  @NonNull
  public final Button changeAddressButton;

  @NonNull
  public final Button addAddressButton;

  @NonNull
  public final Button addCompanyButton;

  @NonNull
  public final RecyclerView companyList;

  /**
   * Assigns fields only. The progress view has neither a field nor a parameter here.
   */
  public FragmentGaldaviaMyPreferencesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView addressText, @NonNull TextView addressChangeHint, @NonNull Button changeAddressButton, @NonNull Button addAddressButton, @NonNull Button addCompanyButton, @NonNull RecyclerView companyList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.addressText = addressText;
    this.addressChangeHint = addressChangeHint;
    this.changeAddressButton = changeAddressButton;
    this.addAddressButton = addAddressButton;
    this.addCompanyButton = addCompanyButton;
    this.companyList = companyList;
  }

  /** The progress shown while the preferences load (ViewStateObserver kind 1). */
  @NonNull
  public ProgressBar getProgress() {
    // findViewById checks rootView itself and all its descendants on every call. bind does not
    // look up R.id.progress, so a binding is created whether or not the layout contains that view.
    return rootView.findViewById(R.id.progress);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaMyPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaMyPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own LinearLayout root for bind, while
    // parent, if given, supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_galdavia_my_preferences, parent, false);
    // Parent must be non-null when attachToParent is true, since addView is called on it before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaMyPreferencesBinding bind(@NonNull View rootView) {
    // Each view is checked right after its lookup, and the throw rebuilds the name from the same
    // R.id constant, so no shared id variable is needed. The order of these checks decides which
    // name is reported when several views are missing.
    ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back_button)));
    }
    TextView addressText = ViewBindings.findChildViewById(rootView, R.id.address_text);
    if (addressText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address_text)));
    }
    TextView addressChangeHint = ViewBindings.findChildViewById(rootView, R.id.address_change_hint);
    if (addressChangeHint == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address_change_hint)));
    }
    Button changeAddressButton = ViewBindings.findChildViewById(rootView, R.id.change_address_button);
    if (changeAddressButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.change_address_button)));
    }
    Button addAddressButton = ViewBindings.findChildViewById(rootView, R.id.add_address_button);
    if (addAddressButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.add_address_button)));
    }
    Button addCompanyButton = ViewBindings.findChildViewById(rootView, R.id.add_company_button);
    if (addCompanyButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.add_company_button)));
    }
    // bind only finds this RecyclerView and sets no adapter or layout manager on it.
    RecyclerView companyList = ViewBindings.findChildViewById(rootView, R.id.company_list);
    if (companyList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.company_list)));
    }
    // The cast throws ClassCastException if the inflated root is not a LinearLayout.
    return new FragmentGaldaviaMyPreferencesBinding((LinearLayout) rootView, backButton, addressText, addressChangeHint, changeAddressButton, addAddressButton, addCompanyButton, companyList);
  }
}
