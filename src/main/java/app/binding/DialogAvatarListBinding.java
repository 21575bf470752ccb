/*
 * Inflates the avatar-list dialog layout, or wraps an existing view of it, and exposes its
 * required child views as final fields so callers do not repeat lookups. Both inflate overloads
 * end in bind. bind finds each child by id, stops at the first absent one and only then calls the
 * constructor, and getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_avatar_list.
 */
public final class DialogAvatarListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final ConstraintLayout cAvatars;

  @NonNull
  public final View container;

  @NonNull
  public final RecyclerView rvAvatars;

  public DialogAvatarListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDefault, @NonNull ConstraintLayout cAvatars, @NonNull View container, @NonNull RecyclerView rvAvatars) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.cAvatars = cAvatars;
    this.container = container;
    this.rvAvatars = rvAvatars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params while the
    // call still returns the inflated root, not the parent. A true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. For
    // example, if btnDefault is found but cAvatars is not, the message names cAvatars and
    // rvAvatars is never searched.
    missingId: {
      id = R.id.btnDefault;
      Button btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.cAvatars;
      ConstraintLayout cAvatars = ViewBindings.findChildViewById(rootView, id);
      if (cAvatars == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rvAvatars;
      RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogAvatarListBinding((ConstraintLayout) rootView, btnDefault, cAvatars, container, rvAvatars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
