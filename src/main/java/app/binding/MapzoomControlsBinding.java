/*
 * Holds the FrameLayout root of mapzoom_controls and nothing else. Besides inflating it on its
 * own, OpenDataBinding.bind calls bind here on the view found at mapzoom_controls_binding, so that
 * included view must be a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout mapzoom_controls.
 */
public final class MapzoomControlsBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  public MapzoomControlsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapzoomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapzoomControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false even when a parent is given: the parent still supplies layout
    // params, and the view is attached once, by addView, only when attachToParent is true.
    View root = inflater.inflate(R.layout.mapzoom_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapzoomControlsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MapzoomControlsBinding((FrameLayout) rootView);
  }
}
