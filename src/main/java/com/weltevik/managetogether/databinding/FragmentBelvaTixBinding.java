/*
 * Gives typed access to the views of layout fragment_belva_tix. Either inflate overload builds the
 * tree and passes its root to bind, which looks up eighteen child views and stores them with the
 * root in final fields for the fragment to read. Unlike bindings that use named id constants, bind
 * here passes plain numbers as the ids it looks up, so those numbers must match the ids in the
 * layout. A lookup that fails makes bind throw a NullPointerException naming the resource of the
 * number that failed.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_belva_tix.
 */
public final class FragmentBelvaTixBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field's type is what the looked-up view is cast to on assignment, so the view with this id
   * must be an AppCompatImageView or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView cityTextView;

  @NonNull
  public final LinearLayout organizationLayout;

  @NonNull
  public final LinearLayout carMenuChipsLayout;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView galdaviaTextView;

  @NonNull
  public final TextView organizationTitleTextView;

  @NonNull
  public final TextView vesionTextView;

  /**
   * Likewise the view found for twitterImageView must be an AppCompatTextView, since that is its
   * declared type.
   */
  @NonNull
  public final AppCompatTextView twitterImageView;

  @NonNull
  public final TextView versionInfoImageView;

  @NonNull
  public final TextView mirsTextView;

  /**
   * The seven paralon views and t75x28ParallonView are plain View fields, so their lookups check
   * only that the id exists.
   */
  @NonNull
  public final View paralon1View;

  @NonNull
  public final View paralon2View;

  @NonNull
  public final View paralon3View;

  @NonNull
  public final View paralon4View;

  @NonNull
  public final View paralon5View;

  @NonNull
  public final View paralon6View;

  @NonNull
  public final View paralon7View;

  @NonNull
  public final View t75x28ParallonView;

  /**
   * Stores the references without any check; only bind confirms that each view was found.
   */
  public FragmentBelvaTixBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cityTextView, @NonNull LinearLayout organizationLayout, @NonNull LinearLayout carMenuChipsLayout, @NonNull TextView phoneTextView, @NonNull TextView galdaviaTextView, @NonNull TextView organizationTitleTextView, @NonNull TextView vesionTextView, @NonNull AppCompatTextView twitterImageView, @NonNull TextView versionInfoImageView, @NonNull TextView mirsTextView, @NonNull View paralon1View, @NonNull View paralon2View, @NonNull View paralon3View, @NonNull View paralon4View, @NonNull View paralon5View, @NonNull View paralon6View, @NonNull View paralon7View, @NonNull View t75x28ParallonView) {
    this.rootView = rootView;
    this.cityTextView = cityTextView;
    this.organizationLayout = organizationLayout;
    this.carMenuChipsLayout = carMenuChipsLayout;
    this.phoneTextView = phoneTextView;
    this.galdaviaTextView = galdaviaTextView;
    this.organizationTitleTextView = organizationTitleTextView;
    this.vesionTextView = vesionTextView;
    this.twitterImageView = twitterImageView;
    this.versionInfoImageView = versionInfoImageView;
    this.mirsTextView = mirsTextView;
    this.paralon1View = paralon1View;
    this.paralon2View = paralon2View;
    this.paralon3View = paralon3View;
    this.paralon4View = paralon4View;
    this.paralon5View = paralon5View;
    this.paralon6View = paralon6View;
    this.paralon7View = paralon7View;
    this.t75x28ParallonView = t75x28ParallonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelvaTixBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelvaTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; the root is added afterwards
    // when attachToParent is true, and bind runs on it either way.
    View root = inflater.inflate(R.layout.fragment_belva_tix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelvaTixBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the number in id before the lookup, so a break leaves id set to the number
    // that found no view.
    missingId: {
      // The number is used exactly as written as the id to look up; it is not checked against
      // anything else before use.
      id = 2131361951;
      AppCompatImageView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      // organizationLayout and carMenuChipsLayout use two consecutive numbers, each in its own
      // lookup.
      id = 2131362545;
      LinearLayout organizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayout == null) {
        break missingId;
      }

      id = 2131362546;
      LinearLayout carMenuChipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (carMenuChipsLayout == null) {
        break missingId;
      }

      id = 2131363062;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = 2131363069;
      TextView galdaviaTextView = ViewBindings.findChildViewById(rootView, id);
      if (galdaviaTextView == null) {
        break missingId;
      }

      id = 2131363112;
      TextView organizationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (organizationTitleTextView == null) {
        break missingId;
      }

      id = 2131363115;
      TextView vesionTextView = ViewBindings.findChildViewById(rootView, id);
      if (vesionTextView == null) {
        break missingId;
      }

      id = 2131363116;
      AppCompatTextView twitterImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterImageView == null) {
        break missingId;
      }

      id = 2131363164;
      TextView versionInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoImageView == null) {
        break missingId;
      }

      id = 2131363206;
      TextView mirsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mirsTextView == null) {
        break missingId;
      }

      // paralon1View to paralon7View use seven consecutive numbers, looked up in order, so a
      // missing paralon3View is reported only when the first two were found.
      id = 2131363337;
      View paralon1View = ViewBindings.findChildViewById(rootView, id);
      if (paralon1View == null) {
        break missingId;
      }

      id = 2131363338;
      View paralon2View = ViewBindings.findChildViewById(rootView, id);
      if (paralon2View == null) {
        break missingId;
      }

      id = 2131363339;
      View paralon3View = ViewBindings.findChildViewById(rootView, id);
      if (paralon3View == null) {
        break missingId;
      }

      id = 2131363340;
      View paralon4View = ViewBindings.findChildViewById(rootView, id);
      if (paralon4View == null) {
        break missingId;
      }

      id = 2131363341;
      View paralon5View = ViewBindings.findChildViewById(rootView, id);
      if (paralon5View == null) {
        break missingId;
      }

      id = 2131363342;
      View paralon6View = ViewBindings.findChildViewById(rootView, id);
      if (paralon6View == null) {
        break missingId;
      }

      id = 2131363343;
      View paralon7View = ViewBindings.findChildViewById(rootView, id);
      if (paralon7View == null) {
        break missingId;
      }

      // t75x28ParallonView is the last lookup and is reported only when all seventeen views before
      // it were present.
      id = 2131363347;
      View t75x28ParallonView = ViewBindings.findChildViewById(rootView, id);
      if (t75x28ParallonView == null) {
        break missingId;
      }
      // Reached only when all eighteen lookups found a view; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentBelvaTixBinding((ConstraintLayout) rootView, cityTextView, organizationLayout, carMenuChipsLayout, phoneTextView, galdaviaTextView, organizationTitleTextView, vesionTextView, twitterImageView, versionInfoImageView, mirsTextView, paralon1View, paralon2View, paralon3View, paralon4View, paralon5View, paralon6View, paralon7View, t75x28ParallonView);
    }
    // getResourceName turns the number left in id back into its resource name for the message; a
    // number with no resource behind it makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
