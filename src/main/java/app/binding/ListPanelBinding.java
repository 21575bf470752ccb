/*
 * Wraps a ConstraintLayout root and its list, with a variant number that tells apart the layouts
 * sharing this class; the caller supplies all three.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {

  // Tells apart the layouts that share this binding class.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Each case returns rootView, so any variant, including values outside 0 and 1, gets the same
    // root.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }
}
