/*
 * Wraps an inflated QR screen layout in one object with typed references to its QR image, three
 * buttons and eight text views, so callers reach them without repeated lookups. A caller either
 * calls inflate, which builds the view tree and passes its root to bind, or calls bind on a tree
 * it already has. bind looks up every view and creates the binding only when all twelve are found.
 * The root must be a ConstraintLayout, and the single ImageView is exposed under two field names.
 */
package com.weltevik.managetogether.databinding;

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
 * View binding for layout fragment_galdavia_qr.
 */
public final class FragmentGaldaviaQrBinding implements ViewBinding {

  /**
   * The layout's root, exactly the view passed to bind, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same ImageView object as qrImage, since both fields are set from one constructor
   * argument, so a change made through either field shows through the other.
   */
  @NonNull
  public final ImageView ivQrCode;

  /** The QR image under the name the layout listener reads. */
  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSaveToGallery;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserAddressTitle;

  /**
   * Stores the given views as they are and checks none of them, so a caller other than bind must
   * make sure each argument is a non-null view from the same tree.
   */
  public FragmentGaldaviaQrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQrCode, @NonNull Button btnBack, @NonNull Button btnSaveToGallery, @NonNull Button btnAction, @NonNull TextView tvStatus, @NonNull TextView tvReason, @NonNull TextView tvReasonTitle, @NonNull TextView tvInfo, @NonNull TextView tvInfoTitle, @NonNull TextView tvDates, @NonNull TextView tvUserAddress, @NonNull TextView tvUserAddressTitle) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    // Second name for the QR image; no separate view stands behind qrImage.
    this.qrImage = ivQrCode;
    this.btnBack = btnBack;
    this.btnSaveToGallery = btnSaveToGallery;
    this.btnAction = btnAction;
    this.tvStatus = tvStatus;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvInfo = tvInfo;
    this.tvInfoTitle = tvInfoTitle;
    this.tvDates = tvDates;
    this.tvUserAddress = tvUserAddress;
    this.tvUserAddressTitle = tvUserAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_galdavia_qr, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaQrBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the resource id of
    // the lookup that failed.
    int id;
    // Any null lookup breaks out of this block; reaching the return at its end means all twelve
    // views were found.
    missingId: {
      id = R.id.iv_qr_code;
      // findChildViewById searches the views below rootView, not rootView itself; its generic
      // result is cast to the variable's type, so a view with this id but another class throws
      // ClassCastException rather than giving null.
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save_to_gallery;
      Button btnSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToGallery == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_dates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_address_title;
      TextView tvUserAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddressTitle == null) {
        break missingId;
      }
      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGaldaviaQrBinding((ConstraintLayout) rootView, ivQrCode, btnBack, btnSaveToGallery, btnAction, tvStatus, tvReason, tvReasonTitle, tvInfo, tvInfoTitle, tvDates, tvUserAddress, tvUserAddressTitle);
    }
    // Example: if tv_dates is absent, every earlier lookup succeeds, id is left as R.id.tv_dates,
    // and the message ends with that resource's full name in package:id/tv_dates form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
