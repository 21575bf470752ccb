/*
 * Pairs an ImageView root with a second ImageView reference, both supplied by the caller. Nothing
 * is looked up, and getRoot returns the first argument.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {

  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView image;

  public ImagePairBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
