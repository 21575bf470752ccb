/*
 * Holds the views of the fragment_galdavia_map_live_address layout: an address line, location,
 * select and back controls, and a nested notification panel. bind resolves the flat children first
 * and then the panel, whose inner views are bound by NotificationPanelBinding.bind on the found
 * container. getAddressText exposes the same TextView as the tvAddress field.
 */
package app.binding;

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
 * View binding for layout fragment_galdavia_map_live_address.
 */
public final class FragmentGaldaviaMapLiveAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  /** The address line, under the name the address state observer reads. */
  @NonNull
  public TextView getAddressText() {
    return tvAddress;
  }

  /**
   * btnLocation and btnBack are ImageViews rather than Buttons, so clicks on them are handled
   * through setOnClickListener on the image.
   */
  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final ImageView btnBack;

  /**
   * A nested binding object built from the view found under the notification_panel id, not a view
   * itself.
   */
  @NonNull
  public final NotificationPanelBinding notificationPanel;

  public FragmentGaldaviaMapLiveAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddress, @NonNull ImageView btnLocation, @NonNull Button btnSelect, @NonNull ImageView btnBack, @NonNull NotificationPanelBinding notificationPanel) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.btnLocation = btnLocation;
    this.btnSelect = btnSelect;
    this.btnBack = btnBack;
    this.notificationPanel = notificationPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaMapLiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaMapLiveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given, even though attaching is left
    // to the addView call below.
    View root = inflater.inflate(R.layout.fragment_galdavia_map_live_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaMapLiveAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The container is checked here like any other child; what is inside it is left to
      // NotificationPanelBinding.bind.
      id = R.id.notification_panel;
      View notificationPanelView = ViewBindings.findChildViewById(rootView, id);
      if (notificationPanelView == null) {
        break missingId;
      }
      NotificationPanelBinding notificationPanel = NotificationPanelBinding.bind(notificationPanelView);

      // Built only after the nested bind returned, so if that call throws, no holder for this
      // layout is returned.
      return new FragmentGaldaviaMapLiveAddressBinding((ConstraintLayout) rootView, tvAddress, btnLocation, btnSelect, btnBack, notificationPanel);
    }
    // id still holds the last id assigned before the break, for example notification_panel when
    // only that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
