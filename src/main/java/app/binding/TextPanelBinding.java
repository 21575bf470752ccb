package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by more than one layout; variant records which one was bound.
 */
public final class TextPanelBinding implements ViewBinding {

  // Tells apart the layouts that share this binding class.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  public TextPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView hint, @NonNull View divider, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.title = title;
    this.hint = hint;
    this.divider = divider;
  }

  /** The second text of the row, under the name the reason list reads. */
  @NonNull
  public TextView getSubtitle() {
    return hint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Every variant returns the same root, so variant has no effect on getRoot().
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
