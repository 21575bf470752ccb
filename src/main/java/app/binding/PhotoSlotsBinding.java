/*
 * Binds photo_slots, a LinearLayout with five thumbnail ImageViews numbered one to five. inflate
 * creates the row, and bind resolves tv_thumb1 through tv_thumb5 in that order, constructing the
 * binding only if all five exist. The thumbnails are separate fields, so code that fills them by
 * index must map 0 to 4 onto tvThumb1 to tvThumb5 itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout photo_slots.
 */
public final class PhotoSlotsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tvThumb1;

  @NonNull
  public final ImageView tvThumb2;

  @NonNull
  public final ImageView tvThumb3;

  @NonNull
  public final ImageView tvThumb4;

  @NonNull
  public final ImageView tvThumb5;

  public PhotoSlotsBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvThumb1, @NonNull ImageView tvThumb2, @NonNull ImageView tvThumb3, @NonNull ImageView tvThumb4, @NonNull ImageView tvThumb5) {
    this.rootView = rootView;
    this.tvThumb1 = tvThumb1;
    this.tvThumb2 = tvThumb2;
    this.tvThumb3 = tvThumb3;
    this.tvThumb4 = tvThumb4;
    this.tvThumb5 = tvThumb5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSlotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the row the parent's layout params,
    // and the addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.photo_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSlotsBinding bind(@NonNull View rootView) {
    int id;
    // With five lookups in a row, the first null stops the search. If tv_thumb3 is missing, thumbs
    // 1 and 2 were found, 4 and 5 are never looked up, and the exception names tv_thumb3.
    missingId: {
      id = R.id.tv_thumb1;
      ImageView tvThumb1 = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb1 == null) {
        break missingId;
      }

      id = R.id.tv_thumb2;
      ImageView tvThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb2 == null) {
        break missingId;
      }

      id = R.id.tv_thumb3;
      ImageView tvThumb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb3 == null) {
        break missingId;
      }

      id = R.id.tv_thumb4;
      ImageView tvThumb4 = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb4 == null) {
        break missingId;
      }

      id = R.id.tv_thumb5;
      ImageView tvThumb5 = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb5 == null) {
        break missingId;
      }

      // This line is reached only after all five checks pass, so every field of the returned
      // binding is non-null; the cast needs the layout's root to be a LinearLayout.
      return new PhotoSlotsBinding((LinearLayout) rootView, tvThumb1, tvThumb2, tvThumb3, tvThumb4, tvThumb5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
