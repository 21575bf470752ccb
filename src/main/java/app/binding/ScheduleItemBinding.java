/*
 * Binds the schedule_item layout: a title text, a nested ScheduleInfoLayoutBinding and a schedule
 * text under a LinearLayout root. bind finds the included view by id and hands it to
 * ScheduleInfoLayoutBinding.bind, so one call resolves both levels. A missing view at either level
 * raises a NullPointerException naming that view's id.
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
 * View binding for layout schedule_item.
 */
public final class ScheduleItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Nested binding; its getRoot is the view found under the scheduleInfoLayout id inside this row.
   */
  @NonNull
  public final ScheduleInfoLayoutBinding scheduleInfoLayout;

  @NonNull
  public final TextView schedTextView;

  public ScheduleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull ScheduleInfoLayoutBinding scheduleInfoLayout, @NonNull TextView schedTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.scheduleInfoLayout = scheduleInfoLayout;
    this.schedTextView = schedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated row as the result for bind; attaching is a separate step.
    View root = inflater.inflate(R.layout.schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the thrown message names the first missing one at this
    // level.
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.scheduleInfoLayout;
      View scheduleInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoLayoutView == null) {
        break missingId;
      }
      // Runs before schedTextView is looked up. If an inner text view and schedTextView are both
      // missing, the nested bind's own message about the inner view is the one thrown.
      ScheduleInfoLayoutBinding scheduleInfoLayout = ScheduleInfoLayoutBinding.bind(scheduleInfoLayoutView);
      id = R.id.schedTextView;
      TextView schedTextView = ViewBindings.findChildViewById(rootView, id);
      if (schedTextView == null) {
        break missingId;
      }
      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ScheduleItemBinding((LinearLayout) rootView, titleTextView, scheduleInfoLayout, schedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
