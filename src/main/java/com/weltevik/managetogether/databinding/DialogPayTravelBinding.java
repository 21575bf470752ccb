/*
 * Gives typed access to the views of layout dialog_pay_travel. Either inflate overload builds the
 * tree and passes its root to bind, which finds sixteen child views by id and stores them with the
 * root in final fields. The dialog code then reads the text views, the four amount buttons, the
 * pay button and the loading view through the binding. Every one of the sixteen ids must be in the
 * layout, or bind throws a NullPointerException naming the first one missing.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_pay_travel.
 */
public final class DialogPayTravelBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final View accept;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView routeNum;

  @NonNull
  public final TextView vehicle;

  @NonNull
  public final TextView rateTum;

  @NonNull
  public final TextView rateTumB;

  @NonNull
  public final Button button25;

  @NonNull
  public final Button button50;

  @NonNull
  public final Button button100;

  @NonNull
  public final Button button200;

  @NonNull
  public final View edinetabosyIums;

  @NonNull
  public final Button payButton;

  @NonNull
  public final View loadingAnimation;

  @NonNull
  public final TextView typeOneCount;

  @NonNull
  public final TextView typeTwoCount;

  /**
   * The fields are assigned in a different order from the parameters, but each final field is set
   * exactly once from its own parameter, so the order has no effect.
   */
  public DialogPayTravelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text, @NonNull View accept, @NonNull TextView status, @NonNull TextView routeNum, @NonNull TextView vehicle, @NonNull TextView rateTum, @NonNull TextView rateTumB, @NonNull Button button25, @NonNull Button button50, @NonNull Button button100, @NonNull Button button200, @NonNull View edinetabosyIums, @NonNull Button payButton, @NonNull View loadingAnimation, @NonNull TextView typeOneCount, @NonNull TextView typeTwoCount) {
    this.rootView = rootView;
    this.typeOneCount = typeOneCount;
    this.typeTwoCount = typeTwoCount;
    this.loadingAnimation = loadingAnimation;
    this.text = text;
    this.accept = accept;
    this.status = status;
    this.routeNum = routeNum;
    this.vehicle = vehicle;
    this.rateTum = rateTum;
    this.rateTumB = rateTumB;
    this.button25 = button25;
    this.button50 = button50;
    this.button100 = button100;
    this.button200 = button200;
    this.edinetabosyIums = edinetabosyIums;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root without parent layout params and detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; attaching is a separate step
    // below, so bind always gets the root from this call.
    View root = inflater.inflate(R.layout.dialog_pay_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTravelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this labeled block leaves id set to the view
    // that was missing, and the order of the lookups decides which one is reported when several
    // are absent.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // accept is typed as plain View, so any kind of view with this id passes the lookup.
      id = R.id.accept;
      View accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.route_num;
      TextView routeNum = ViewBindings.findChildViewById(rootView, id);
      if (routeNum == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      id = R.id.rate_tum;
      TextView rateTum = ViewBindings.findChildViewById(rootView, id);
      if (rateTum == null) {
        break missingId;
      }

      id = R.id.rate_tum_b;
      TextView rateTumB = ViewBindings.findChildViewById(rootView, id);
      if (rateTumB == null) {
        break missingId;
      }

      // The four amount buttons are looked up one after another; a missing button50 is reported
      // only when button25 was found.
      id = R.id.button25;
      Button button25 = ViewBindings.findChildViewById(rootView, id);
      if (button25 == null) {
        break missingId;
      }

      id = R.id.button50;
      Button button50 = ViewBindings.findChildViewById(rootView, id);
      if (button50 == null) {
        break missingId;
      }

      id = R.id.button100;
      Button button100 = ViewBindings.findChildViewById(rootView, id);
      if (button100 == null) {
        break missingId;
      }

      id = R.id.button200;
      Button button200 = ViewBindings.findChildViewById(rootView, id);
      if (button200 == null) {
        break missingId;
      }

      // edinetabosyIums is typed as plain View, so its lookup checks only that the id exists, not
      // the view's kind.
      id = R.id.edinetabosy_iums;
      View edinetabosyIums = ViewBindings.findChildViewById(rootView, id);
      if (edinetabosyIums == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }
      // loadingAnimation is also a plain View; the two count texts after it are the last lookups
      // and are reported missing only when all earlier views were found.
      id = R.id.loading_animation;
      View loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }
      id = R.id.type_one_count;
      TextView typeOneCount = ViewBindings.findChildViewById(rootView, id);
      if (typeOneCount == null) {
        break missingId;
      }
      id = R.id.type_two_count;
      TextView typeTwoCount = ViewBindings.findChildViewById(rootView, id);
      if (typeTwoCount == null) {
        break missingId;
      }
      // The arguments must follow the constructor's parameter order; since many are TextViews,
      // swapping two of them would still compile but put views in the wrong fields. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogPayTravelBinding((ConstraintLayout) rootView, text, accept, status, routeNum, vehicle, rateTum, rateTumB, button25, button50, button100, button200, edinetabosyIums, payButton, loadingAnimation, typeOneCount, typeTwoCount);
    }
    // getResourceName turns the id left by the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
