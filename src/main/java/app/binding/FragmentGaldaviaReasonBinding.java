/*
 * Wraps the fragment_galdavia_reason layout: a settings image, a RecyclerView found under
 * rvReasons, and two more views found under v and v2. bind checks the four children in that order
 * and either returns the holder or throws, naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_galdavia_reason.
 */
public final class FragmentGaldaviaReasonBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSettings;

  /**
   * Only the view is found here; this class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final View v;

  @NonNull
  public final View v2;

  /**
   * Assigns the five arguments directly and keeps no other state.
   */
  public FragmentGaldaviaReasonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnSettings, @NonNull RecyclerView rvReasons, @NonNull View v, @NonNull View v2) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.rvReasons = rvReasons;
    this.v = v;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is built detached and added to parent afterwards only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_galdavia_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so the exception below reports the id that
      // failed, for example rvReasons if btnSettings was found but the list was not.
      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentGaldaviaReasonBinding((ConstraintLayout) rootView, btnSettings, rvReasons, v, v2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
