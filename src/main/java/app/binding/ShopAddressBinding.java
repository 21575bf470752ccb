/*
 * Binds fragment_shop_address. bind resolves the map view and close button once, while the getters
 * look up the four text views again on every call. rootView and container hold the same
 * FrameLayout, so either name reaches the root. bind checks mapView first, then closeButton, and
 * throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import com.yandex.mapkit.mapview.MapView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_shop_address.
 */
public final class ShopAddressBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Set by bind to the root itself, not to a separate child.
   */
  @NonNull
  public final FrameLayout container;

  public ShopAddressBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView,
      @NonNull ImageButton closeButton, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.closeButton = closeButton;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  // The pickup point's texts, filled when a point is shown.
  public TextView getAddressText() {
    // Neither checked in bind nor cached: findViewById runs on each call, also matches rootView
    // itself, and returns null when no view has this id, so callers must handle null.
    return rootView.findViewById(R.id.address_text);
  }

  public TextView getNameText() {
    // name_text is also an id name ProductAttrsItemBinding requires. Here it is searched from this
    // root, and a missing view yields null rather than an exception.
    return rootView.findViewById(R.id.name_text);
  }

  public TextView getAddressTitle() {
    return rootView.findViewById(R.id.address_title);
  }

  public TextView getDescriptionText() {
    return rootView.findViewById(R.id.description_text);
  }

  @NonNull
  public static ShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopAddressBinding bind(@NonNull View rootView) {
    // Explicit null check because @NonNull is not enforced at run time; a null root fails here,
    // before any lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // id is reassigned before each lookup so the message names the missing view. For example, if
    // mapView exists but closeButton does not, the message names closeButton.
    int id = R.id.mapView;
    MapView mapView = ViewBindings.findChildViewById(rootView, id);
    if (mapView != null) {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton != null) {
        // The root must be a FrameLayout. The same object is passed as both rootView and
        // container.
        FrameLayout container = (FrameLayout) rootView;
        return new ShopAddressBinding(container, mapView, closeButton, container);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
