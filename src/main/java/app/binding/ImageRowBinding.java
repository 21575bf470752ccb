/*
 * Inflates a row layout whose root is a LinearLayout and finds its one required image by id. It
 * wraps the root and the image, marking the result with variant 1. getRoot returns the root
 * whatever the variant.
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

public final class ImageRowBinding implements ViewBinding {

  // Tells apart the layouts that share this binding class.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  public ImageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, if given, only supplies layout parameters; the caller must
    // add the returned root to a parent itself.
    View rootView = inflater.inflate(2131558673, parent, false);
    int id;
    missingId: {
      id = 2131362458;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout for this cast to succeed, and inflate tags every
      // result it returns with variant 1.
      return new ImageRowBinding((LinearLayout) rootView, image, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
