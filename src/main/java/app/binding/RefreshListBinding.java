/*
 * Holds a FrameLayout screen with a home button, a list, a paging progress bar and a scrim view,
 * all passed in by the caller. The constructor takes them in field order after the root, and
 * getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton homeButton;

  @NonNull
  public final ProgressBar pagingLoader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View scrim;

  public RefreshListBinding(@NonNull FrameLayout rootView, @NonNull ImageButton homeButton,
      @NonNull ProgressBar pagingLoader, @NonNull RecyclerView recycler, @NonNull View scrim) {
    this.rootView = rootView;
    this.homeButton = homeButton;
    this.pagingLoader = pagingLoader;
    this.recycler = recycler;
    this.scrim = scrim;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
