/*
 * Wraps an existing view tree, storing its FrameLayout root, two FrameLayout blocks and a
 * ProgressBar. There is no inflate here; bind takes a root that already exists.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.weltevik.managetogether.R;

/**
 * The open object screen: its details block, its content block and the progress bar.
 */
public final class FragmentOpenObjectBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailsLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ProgressBar progress;

  public FragmentOpenObjectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout detailsLayout,
      @NonNull FrameLayout contentLayout, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.contentLayout = contentLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenObjectBinding bind(@NonNull View rootView) {
    // findViewById returns null for an absent id and the cast passes null through, so this bind
    // throws nothing for a missing child. A view of the wrong type throws ClassCastException, and
    // View.findViewById can also match rootView itself.
    return new FragmentOpenObjectBinding((FrameLayout) rootView,
        (FrameLayout) rootView.findViewById(R.id.details_layout),
        (FrameLayout) rootView.findViewById(R.id.content_layout),
        (ProgressBar) rootView.findViewById(R.id.progress));
  }
}
