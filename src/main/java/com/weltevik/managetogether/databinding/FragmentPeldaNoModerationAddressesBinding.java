/*
 * Binds the address-list layout: a RecyclerView and two Buttons under a ConstraintLayout root.
 * bind resolves rv_addresses, btn_add_address and btn_save in that order and hands them to the
 * constructor, throwing on the first one missing. Both inflate overloads end in bind.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_pelda_no_moderation_addresses.
 */
public final class FragmentPeldaNoModerationAddressesBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final Button btnSave;

  public FragmentPeldaNoModerationAddressesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAddresses, @NonNull Button btnAddAddress, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.rvAddresses = rvAddresses;
    this.btnAddAddress = btnAddAddress;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeldaNoModerationAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeldaNoModerationAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. The addView that
    // follows needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pelda_no_moderation_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeldaNoModerationAddressesBinding bind(@NonNull View rootView) {
    int id;
    // If btn_add_address is missing, the break skips btn_save entirely, so only the first gap is
    // reported even when several exist.
    missingId: {
      id = R.id.rv_addresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.btn_add_address;
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root is any other layout class.
      return new FragmentPeldaNoModerationAddressesBinding((ConstraintLayout) rootView, rvAddresses, btnAddAddress, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
