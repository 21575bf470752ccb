/*
 * Holds typed references to the views of the dialog_transport_trip layout and resolves each one by
 * resource ID when a binding is created. The inflate overloads build the view tree and hand it to
 * bind. bind looks up five children in a fixed order and wraps the app-bar child in its own
 * ImageButtonPanel binding before calling the constructor. Every field is final, so a binding
 * describes one inflated tree for its whole life, and inflating again yields a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.panel.ImageButtonPanel;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_transport_trip.
 */
public final class DialogTransportTripBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewBackTrip;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout containerBtnPlaces;

  /**
   * A nested binding for the included app bar. It is not a direct lookup: ImageButtonPanel.bind
   * builds it from the child view found under binding_transport_app_bar.
   */
  @NonNull
  public final ImageButtonPanel includeTransportAppBar;

  public DialogTransportTripBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBackTrip, @NonNull Button btnBack, @NonNull Button btnNext, @NonNull ConstraintLayout containerBtnPlaces, @NonNull ImageButtonPanel includeTransportAppBar) {
    this.rootView = rootView;
    this.viewBackTrip = viewBackTrip;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.containerBtnPlaces = containerBtnPlaces;
    this.includeTransportAppBar = includeTransportAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransportTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransportTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so the call returns the inflated root instead of the
    // parent while the parent still supplies layout parameters. Attaching is then done by hand,
    // which needs a non-null parent; with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_transport_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransportTripBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried. When a lookup fails and the block is left early, the
    // exception below names exactly the view that was missing, and no later lookups run.
    missingId: {
      id = R.id.back_trip;
      View viewBackTrip = ViewBindings.findChildViewById(rootView, id);
      if (viewBackTrip == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.container_btn_places;
      ConstraintLayout containerBtnPlaces = ViewBindings.findChildViewById(rootView, id);
      if (containerBtnPlaces == null) {
        break missingId;
      }

      id = R.id.binding_transport_app_bar;
      View bindingTransportAppBarView = ViewBindings.findChildViewById(rootView, id);
      if (bindingTransportAppBarView == null) {
        break missingId;
      }
      // Reached only once the app-bar view is known to exist. The nested bind then checks that
      // view's own children.
      ImageButtonPanel includeTransportAppBar = ImageButtonPanel.bind(bindingTransportAppBarView);
      // The cast assumes the layout root is a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new DialogTransportTripBinding((ConstraintLayout) rootView, viewBackTrip, btnBack, btnNext, containerBtnPlaces, includeTransportAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
