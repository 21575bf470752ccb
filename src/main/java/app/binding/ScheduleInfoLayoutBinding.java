/*
 * Holds the three text views of schedule_info_layout under a LinearLayout root. bind resolves them
 * in the order doTomorrow, timeTomorrow, amountTomorrow and throws naming the first one missing.
 * ScheduleItemBinding calls bind on an included view of this layout. Only the three-argument
 * inflate exists, so callers always state a parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout schedule_info_layout.
 */
public final class ScheduleInfoLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView doTomorrow;

  @NonNull
  public final TextView timeTomorrow;

  @NonNull
  public final TextView amountTomorrow;

  public ScheduleInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView doTomorrow, @NonNull TextView timeTomorrow, @NonNull TextView amountTomorrow) {
    this.rootView = rootView;
    this.doTomorrow = doTomorrow;
    this.timeTomorrow = timeTomorrow;
    this.amountTomorrow = amountTomorrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the result so bind searches the right view; attaching is
    // handled next.
    View root = inflater.inflate(R.layout.schedule_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleInfoLayoutBinding bind(@NonNull View rootView) {
    // Tracks the current lookup for the error message. For example, if timeTomorrow is missing,
    // the message names timeTomorrow, and amountTomorrow is never looked up.
    int id;
    missingId: {
      id = R.id.doTomorrow;
      TextView doTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (doTomorrow == null) {
        break missingId;
      }
      id = R.id.timeTomorrow;
      TextView timeTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (timeTomorrow == null) {
        break missingId;
      }
      id = R.id.amountTomorrow;
      TextView amountTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (amountTomorrow == null) {
        break missingId;
      }
      // The root must be a LinearLayout. When the call comes from ScheduleItemBinding, the
      // included view found there must itself be a LinearLayout.
      return new ScheduleInfoLayoutBinding((LinearLayout) rootView, doTomorrow, timeTomorrow, amountTomorrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
