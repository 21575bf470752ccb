/*
 * Binds the fragment_calva_dor layout: a list, an image, a progress bar and a FrameLayout content
 * area under a ConstraintLayout root. inflate produces the view unattached and attaches it only on
 * request, then bind finds the views in order and builds the binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_calva_dor.
 */
public final class FragmentCalvaDorBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Keeps the references exactly as passed; bind is what guarantees they are present.
   */
  public FragmentCalvaDorBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView, @NonNull ProgressBar progressBar, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalvaDorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalvaDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentCalvaDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled after inflation by addView; passing true with a null parent throws
    // a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_calva_dor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalvaDorBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null leaves the block immediately, with id still set to that view's
    // id.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.content_layout;
      // contentLayout here is a FrameLayout; if the content_layout view in the inflated layout is
      // another type, the cast inside findChildViewById fails.
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so bind only works on a root of that type.
      return new FragmentCalvaDorBinding((ConstraintLayout) rootView, recyclerView, imageView, progressBar, contentLayout);
    }
    // getResourceName turns the failed id into a name such as a package, type and entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
