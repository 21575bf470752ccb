/*
 * Holds the parts of a progress card: a CardView root, a body container, a nested footer card with
 * its container, logo and close images, a progress bar and two texts. A variant number tells apart
 * the layouts that share the class. All views come from the caller.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {

  // Tells apart the layouts that share this binding class.
  public final int variant;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final CardView footer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView subtitle;

  /**
   * footer is a CardView nested inside the root card. In this argument list logo comes before
   * close, unlike the field order.
   */
  public ProgressCardBinding(@NonNull CardView rootView, @NonNull LinearLayout body,
      @NonNull CardView footer, @NonNull LinearLayout footerContainer,
      @NonNull AppCompatImageView logo, @NonNull AppCompatImageView close,
      @NonNull ProgressBar progress, @NonNull TextView progressText, @NonNull TextView subtitle,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.body = body;
    this.footer = footer;
    this.footerContainer = footerContainer;
    this.logo = logo;
    this.close = close;
    this.progress = progress;
    this.progressText = progressText;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches return rootView, whatever value variant holds.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
