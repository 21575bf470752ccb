/*
 * Binds the item_news_complex layout: an image, a title and a date inside a FrameLayout root. Each
 * inflate overload ends in the three-argument form, and that form passes the new view to bind.
 * bind looks the children up in that order and throws on the first one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_news_complex.
 */
public final class ItemNewsComplexBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView objectImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemDate;

  public ItemNewsComplexBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView objectImage, @NonNull TextView itemTitle, @NonNull TextView itemDate) {
    this.rootView = rootView;
    this.objectImage = objectImage;
    this.itemTitle = itemTitle;
    this.itemDate = itemDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsComplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemNewsComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This inflates detached so that the returned root is the new view, even when attachToParent
    // is true. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_news_complex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsComplexBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a single throw below serve all three lookups. Whichever ID was
    // assigned last before the break is the one reported.
    missingId: {
      id = R.id.object_image;
      ShapeableImageView objectImage = ViewBindings.findChildViewById(rootView, id);
      if (objectImage == null) {
        break missingId;
      }
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }
      // The root view must be a FrameLayout, or the cast throws.
      return new ItemNewsComplexBinding((FrameLayout) rootView, objectImage, itemTitle, itemDate);
    }
    // If item_title is missing, for example, the message ends with the full resource name of
    // item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
