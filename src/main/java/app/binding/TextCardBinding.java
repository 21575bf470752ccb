/*
 * Holds a CardView root with a text, an inner ConstraintLayout and a divider, plus a variant
 * number for the layouts that share this class.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {

  // Tells apart the layouts that share this binding class.
  public final int variant;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView text;

  /**
   * text is the second argument, ahead of container and divider, even though it is declared last
   * among the fields.
   */
  public TextCardBinding(@NonNull CardView rootView, @NonNull AppCompatTextView text,
      @NonNull ConstraintLayout container, @NonNull View divider, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.text = text;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Every branch returns rootView, so variant has no effect on the result.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
