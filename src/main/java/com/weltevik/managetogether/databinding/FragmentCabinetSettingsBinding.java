/*
 * Binds the fragment_cabinet_settings layout: a switch, date and finish buttons, a text view, a
 * set of RecyclerViews and several plain views (loader, header, form, actions, progress) under a
 * ConstraintLayout root. inflate always inflates without attaching and then passes the root to
 * bind. bind resolves ids in declaration order and either returns a fully filled instance or
 * throws, naming the first id it did not find. Here header is kept as a plain View, not wrapped in
 * a nested binding.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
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
  public final SwitchCompat refreshCodesSwitch;

  @NonNull
  public final Button endSettingsButton;

  /**
   * loader, like header, form, actions and progress further down, is found as a plain View.
   * Callers needing a specific widget type must cast.
   */
  @NonNull
  public final View loader;

  @NonNull
  public final Button endDateButton;

  @NonNull
  public final Button beginDateButton;

  /**
   * This class only locates the RecyclerViews. Nothing here gives them an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvYears;

  @NonNull
  public final TextView tvSphere;

  @NonNull
  public final RecyclerView rvVisibilityProfile;

  @NonNull
  public final RecyclerView rvVisibilityComments;

  @NonNull
  public final RecyclerView rvVisibilitySphereActivity;

  @NonNull
  public final RecyclerView rvVisibilityStayAddr;

  @NonNull
  public final RecyclerView rvVisibilityAchievs;

  @NonNull
  public final RecyclerView rvMailings;

  @NonNull
  public final RecyclerView rvPushes;

  /**
   * Kept as a plain View, so no nested binding is created for the header in this layout.
   */
  @NonNull
  public final View header;

  @NonNull
  public final View form;

  @NonNull
  public final View actions;

  @NonNull
  public final View progress;

  /**
   * Assigns every reference without checking it. Instances built through bind have all fields
   * non-null.
   */
  public FragmentCabinetSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat refreshCodesSwitch, @NonNull Button endSettingsButton, @NonNull View loader, @NonNull Button endDateButton, @NonNull Button beginDateButton, @NonNull RecyclerView rvYears, @NonNull TextView tvSphere, @NonNull RecyclerView rvVisibilityProfile, @NonNull RecyclerView rvVisibilityComments, @NonNull RecyclerView rvVisibilitySphereActivity, @NonNull RecyclerView rvVisibilityStayAddr, @NonNull RecyclerView rvVisibilityAchievs, @NonNull RecyclerView rvMailings, @NonNull RecyclerView rvPushes, @NonNull View header, @NonNull View form, @NonNull View actions, @NonNull View progress) {
    this.rootView = rootView;
    this.refreshCodesSwitch = refreshCodesSwitch;
    this.endSettingsButton = endSettingsButton;
    this.loader = loader;
    this.endDateButton = endDateButton;
    this.beginDateButton = beginDateButton;
    this.rvYears = rvYears;
    this.tvSphere = tvSphere;
    this.rvVisibilityProfile = rvVisibilityProfile;
    this.rvVisibilityComments = rvVisibilityComments;
    this.rvVisibilitySphereActivity = rvVisibilitySphereActivity;
    this.rvVisibilityStayAddr = rvVisibilityStayAddr;
    this.rvVisibilityAchievs = rvVisibilityAchievs;
    this.rvMailings = rvMailings;
    this.rvPushes = rvPushes;
    this.header = header;
    this.form = form;
    this.actions = actions;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params until
    // it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself, which bind
    // requires. parent contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_cabinet_settings, parent, false);
    // parent.addView is called directly, so a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. On a break, id therefore names the lookup that returned
    // null, and the exception below reports that id.
    missingId: {
      // The lookups run in this fixed order. When several ids are absent, only the first one in
      // this sequence is reported.
      id = R.id.refresh_codes_switch;
      SwitchCompat refreshCodesSwitch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_sphere;
      TextView tvSphere = ViewBindings.findChildViewById(rootView, id);
      if (tvSphere == null) {
        break missingId;
      }

      id = R.id.rv_visibility_profile;
      RecyclerView rvVisibilityProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvVisibilityProfile == null) {
        break missingId;
      }

      id = R.id.rv_visibility_comments;
      RecyclerView rvVisibilityComments = ViewBindings.findChildViewById(rootView, id);
      if (rvVisibilityComments == null) {
        break missingId;
      }

      id = R.id.rv_visibility_sphere_activity;
      RecyclerView rvVisibilitySphereActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvVisibilitySphereActivity == null) {
        break missingId;
      }

      id = R.id.rv_visibility_stay_addr;
      RecyclerView rvVisibilityStayAddr = ViewBindings.findChildViewById(rootView, id);
      if (rvVisibilityStayAddr == null) {
        break missingId;
      }

      id = R.id.rv_visibility_achievs;
      RecyclerView rvVisibilityAchievs = ViewBindings.findChildViewById(rootView, id);
      if (rvVisibilityAchievs == null) {
        break missingId;
      }

      id = R.id.rv_mailings;
      RecyclerView rvMailings = ViewBindings.findChildViewById(rootView, id);
      if (rvMailings == null) {
        break missingId;
      }

      id = R.id.rv_pushes;
      RecyclerView rvPushes = ViewBindings.findChildViewById(rootView, id);
      if (rvPushes == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.form;
      View form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout. That happens
      // only after every child lookup has succeeded.
      return new FragmentCabinetSettingsBinding((ConstraintLayout) rootView, refreshCodesSwitch, endSettingsButton, loader, endDateButton, beginDateButton, rvYears, tvSphere, rvVisibilityProfile, rvVisibilityComments, rvVisibilitySphereActivity, rvVisibilityStayAddr, rvVisibilityAchievs, rvMailings, rvPushes, header, form, actions, progress);
    }
    // Reached only by a break. getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
