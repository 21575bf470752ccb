/*
 * Wraps bottom_sheet_avatar so the sheet reaches its content area, progress view and avatar list
 * as fields. Only the three-argument inflate exists, and it ends in bind, which resolves the three
 * ids in order and fails with the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout bottom_sheet_avatar (AvatarBottomSheetFragment): the avatars list in
 * content, and the progress shown instead of it while a request runs.
 */
public final class BottomSheetAvatarBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * content and progress are typed as plain View, so only View methods, such as visibility
   * changes, are available without a cast.
   */
  @NonNull
  public final View content;

  @NonNull
  public final View progress;

  @NonNull
  public final RecyclerView rvAvatars;

  public BottomSheetAvatarBinding(@NonNull FrameLayout rootView, @NonNull View content, @NonNull View progress, @NonNull RecyclerView rvAvatars) {
    this.rootView = rootView;
    this.content = content;
    this.progress = progress;
    this.rvAvatars = rvAvatars;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching is done by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAvatarBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that failed, and the error message names that view.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvAvatars;
      RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }
      // The root must be a FrameLayout or this cast throws.
      return new BottomSheetAvatarBinding((FrameLayout) rootView, content, progress, rvAvatars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
