/*
 * Binds fragment_points_history: a ProgressBar and a RecyclerView for the points list under a
 * ConstraintLayout root. inflate creates the layout from its resource and passes the root to bind,
 * which looks up both children in order and either builds the binding or throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_points_history.
 */
public final class FragmentPointsHistoryBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvPoints;

  public FragmentPointsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress, @NonNull RecyclerView rvPoints) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvPoints = rvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied as layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root; with attachToParent true a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The ids here are literal integers rather than R.id fields, and the lookups treat them the
    // same way. getResourceName below turns them into names for the message, and a value with no
    // matching resource makes it throw Resources.NotFoundException instead.
    missingId: {
      id = 2131362731;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131362783;
      RecyclerView rvPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvPoints == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentPointsHistoryBinding((ConstraintLayout) rootView, progress, rvPoints);
    }
    // Resolves the id that failed, progress or rvPoints, into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
