/*
 * Binds the item_galdavia_qr layout, a LinearLayout root with four texts. It has no bind method.
 * Its only inflate both inflates the layout and looks up the four ids, so a view that is already
 * inflated cannot be wrapped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_galdavia_qr, a row of the pass (QR) list: status, addresses, type
 * and dates in four texts.
 */
public final class ItemGaldaviaQrBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view found by qr_status. iconTwo, iconThree and iconFour hold qr_addresses, qr_title
   * and qr_dates, in that order.
   */
  @NonNull
  public final TextView iconOne;

  @NonNull
  public final TextView iconTwo;

  @NonNull
  public final TextView iconThree;

  @NonNull
  public final TextView iconFour;

  public ItemGaldaviaQrBinding(@NonNull LinearLayout rootView, @NonNull TextView iconOne, @NonNull TextView iconTwo, @NonNull TextView iconThree, @NonNull TextView iconFour) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGaldaviaQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_galdavia_qr, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The array order decides which field each view lands in, through the indexes in the
    // constructor call below.
    int[] ids = {R.id.qr_status, R.id.qr_addresses, R.id.qr_title, R.id.qr_dates};
    // Because the array is typed as TextView, each lookup result is cast on assignment. A non-text
    // view at one of these ids throws ClassCastException here.
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new ItemGaldaviaQrBinding((LinearLayout) root, views[0], views[1], views[2], views[3]);
  }
}
