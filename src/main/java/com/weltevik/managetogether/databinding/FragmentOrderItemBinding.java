/*
 * Binds the fragment_order_item layout under a ConstraintLayout root. It holds a MapView, three
 * ImageViews, eleven TextViews, a RecyclerView, a ProgressBar and two Buttons. bind looks up these
 * nineteen views in field order and passes them positionally to the constructor. If one is
 * missing, it throws NullPointerException naming the first id it could not find. The inflate
 * overloads only produce the root and delegate to bind.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;
import com.yandex.mapkit.mapview.MapView;

/**
 * View binding for layout fragment_order_item.
 */
public final class FragmentOrderItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This class only stores the map view; nothing here starts, stops or configures it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView image;

  /**
   * Separate from titleText below; the two are found under different ids, title and title_text.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView cnt;

  @NonNull
  public final TextView pinCode;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView attrsTitle;

  @NonNull
  public final RecyclerView attrsContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * shareBtn and closeBtn are ImageViews; only repeatBtn and cancelBtn are typed as Button.
   */
  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button repeatBtn;

  @NonNull
  public final Button cancelBtn;

  /**
   * Stores each argument as given with no checks. Views are only known to be present when the
   * binding comes from bind.
   */
  public FragmentOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView categoryTitle, @NonNull TextView orderId, @NonNull TextView cnt, @NonNull TextView pinCode, @NonNull TextView status, @NonNull TextView attrsTitle, @NonNull RecyclerView attrsContainer, @NonNull TextView titleText, @NonNull TextView addressText, @NonNull TextView scheduleText, @NonNull TextView detailText, @NonNull ProgressBar progressLoader, @NonNull ImageView shareBtn, @NonNull ImageView closeBtn, @NonNull Button repeatBtn, @NonNull Button cancelBtn) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.image = image;
    this.title = title;
    this.categoryTitle = categoryTitle;
    this.orderId = orderId;
    this.cnt = cnt;
    this.pinCode = pinCode;
    this.status = status;
    this.attrsTitle = attrsTitle;
    this.attrsContainer = attrsContainer;
    this.titleText = titleText;
    this.addressText = addressText;
    this.scheduleText = scheduleText;
    this.detailText = detailText;
    this.progressLoader = progressLoader;
    this.shareBtn = shareBtn;
    this.closeBtn = closeBtn;
    this.repeatBtn = repeatBtn;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked, happens through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nineteen lookups sets id first. The first null breaks out with id still naming
    // that view, and none of the later lookups run.
    missingId: {
      id = R.id.map_view;
      // Assigning the generic result to MapView inserts a cast. A view of another class under
      // map_view therefore throws ClassCastException instead of reaching the null check.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.cnt;
      TextView cnt = ViewBindings.findChildViewById(rootView, id);
      if (cnt == null) {
        break missingId;
      }

      id = R.id.pin_code;
      TextView pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.attrs_title;
      TextView attrsTitle = ViewBindings.findChildViewById(rootView, id);
      if (attrsTitle == null) {
        break missingId;
      }

      id = R.id.attrs_container;
      RecyclerView attrsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attrsContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.schedule_text;
      TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.repeat_btn;
      Button repeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Argument order must match the constructor. Many neighbours are TextViews, so a swap would
      // compile and quietly bind the wrong text.
      return new FragmentOrderItemBinding((ConstraintLayout) rootView, mapView, image, title, categoryTitle, orderId, cnt, pinCode, status, attrsTitle, attrsContainer, titleText, addressText, scheduleText, detailText, progressLoader, shareBtn, closeBtn, repeatBtn, cancelBtn);
    }
    // For example, if only cancel_btn is absent, the other eighteen lookups succeed and the
    // message ends with id/cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
