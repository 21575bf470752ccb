package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_cabinet_settings.
 */
public final class FragmentCabinetSettingsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshCodesSwitch;

  @NonNull
  public final Button endSettingsButton;

  @NonNull
  public final View loader;

  @NonNull
  public final Button endDateButton;

  @NonNull
  public final Button beginDateButton;

  @NonNull
  public final RecyclerView rvYears;

  public FragmentCabinetSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout refreshCodesSwitch, @NonNull Button endSettingsButton, @NonNull View loader, @NonNull Button endDateButton, @NonNull Button beginDateButton, @NonNull RecyclerView rvYears) {
    this.rootView = rootView;
    this.refreshCodesSwitch = refreshCodesSwitch;
    this.endSettingsButton = endSettingsButton;
    this.loader = loader;
    this.endDateButton = endDateButton;
    this.beginDateButton = beginDateButton;
    this.rvYears = rvYears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cabinet_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_codes_switch;
      SwipeRefreshLayout refreshCodesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (refreshCodesSwitch == null) {
        break missingId;
      }

      id = R.id.end_settings_button;
      Button endSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (endSettingsButton == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.end_date_button;
      Button endDateButton = ViewBindings.findChildViewById(rootView, id);
      if (endDateButton == null) {
        break missingId;
      }

      id = R.id.begin_date_button;
      Button beginDateButton = ViewBindings.findChildViewById(rootView, id);
      if (beginDateButton == null) {
        break missingId;
      }

      id = R.id.rv_years;
      RecyclerView rvYears = ViewBindings.findChildViewById(rootView, id);
      if (rvYears == null) {
        break missingId;
      }
      return new FragmentCabinetSettingsBinding((ConstraintLayout) rootView, refreshCodesSwitch, endSettingsButton, loader, endDateButton, beginDateButton, rvYears);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
