/*
 * Binds an inflated order row to typed fields. bind finds the row's five child views by resource
 * id under the given root, and the constructor stores them with the root, which getRoot returns. A
 * missing child ends binding with a NullPointerException that names its id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltevik.managetogether.R;

/**
 * One row of the shop's orders (layout item_shop_order): the row, its status circle and texts,
 * delivery and pickup address, and the gift's photo.
 */
public final class ShopOrderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout orderItem;
  @NonNull
  public final TextView imageStatus;
  @NonNull
  public final TextView state;
  @NonNull
  public final TextView deliveryType;
  @NonNull
  public final TextView address;
  @NonNull
  public final ImageView photo;

  public ShopOrderItemBinding(@NonNull LinearLayout orderItem, @NonNull TextView imageStatus,
      @NonNull TextView state, @NonNull TextView deliveryType, @NonNull TextView address,
      @NonNull ImageView photo) {
    this.orderItem = orderItem;
    this.imageStatus = imageStatus;
    this.state = state;
    this.deliveryType = deliveryType;
    this.address = address;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return orderItem;
  }

  /**
   * Takes a row that is already inflated. The root itself must be a LinearLayout, because it is
   * cast rather than looked up.
   */
  @NonNull
  public static ShopOrderItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Each lookup that returns null breaks out of this block. The block is left without a break
    // only through the return at its end, so the lines after it run only when a child is missing.
    missingId: {
      id = R.id.imageStatus;
      TextView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }
      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      id = R.id.deliveryType;
      TextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      return new ShopOrderItemBinding((LinearLayout) rootView, imageStatus, state, deliveryType, address, photo);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
