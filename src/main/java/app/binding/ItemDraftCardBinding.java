/*
 * Binds the item_draft_card layout, a LinearLayout root with five texts and four images. It offers
 * only the three-argument inflate, which inflates the view detached, leaves attaching to addView
 * and hands the root to bind. bind looks up nine ids from one array and builds a binding whose
 * fields follow the array positions.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_draft_card, the row of the drafts list.
 */
public final class ItemDraftCardBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView typeTv;

  /**
   * bind casts the icon_tv view to ImageView, so the layout must declare an image there, whatever
   * the field name suggests.
   */
  @NonNull
  public final ImageView iconTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView placeholderIv;

  /**
   * collapse_btn is cast to TextView, so any TextView subclass satisfies it, a Button included.
   */
  @NonNull
  public final TextView collapseBtn;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageView titleImg;

  public ItemDraftCardBinding(@NonNull LinearLayout rootView, @NonNull TextView typeTv, @NonNull ImageView iconTv, @NonNull TextView titleTv, @NonNull ImageView placeholderIv, @NonNull TextView collapseBtn, @NonNull ImageView photoIv, @NonNull TextView addTv, @NonNull TextView statusTv, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.typeTv = typeTv;
    this.iconTv = iconTv;
    this.titleTv = titleTv;
    this.placeholderIv = placeholderIv;
    this.collapseBtn = collapseBtn;
    this.photoIv = photoIv;
    this.addTv = addTv;
    this.statusTv = statusTv;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation. When attachToParent is true, addView attaches the view and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_draft_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftCardBinding bind(@NonNull View rootView) {
    // The order of these ids fixes the array positions read by the constructor call below: index 0
    // is type_tv, 4 is collapse_btn and 8 is title_img. Reordering one list without the other
    // gives fields the wrong views or makes a cast fail.
    int[] ids = {R.id.type_tv, R.id.icon_tv, R.id.title_tv, R.id.placeholder_iv, R.id.collapse_btn, R.id.photo_iv, R.id.add_tv, R.id.status_tv, R.id.title_img};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Throws on the first missing id. For example, if photo_iv at index 5 is absent, indexes 0
      // to 4 were found and 6 to 8 are never searched.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The casts happen only here, after every lookup. A view of the wrong type therefore surfaces
    // as ClassCastException, not as the missing-view error.
    return new ItemDraftCardBinding((LinearLayout) rootView, (TextView) views[0], (ImageView) views[1], (TextView) views[2], (ImageView) views[3], (TextView) views[4], (ImageView) views[5], (TextView) views[6], (TextView) views[7], (ImageView) views[8]);
  }
}
