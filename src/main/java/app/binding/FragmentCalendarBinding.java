package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_calendar.
 */
public final class FragmentCalendarBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton header;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final LinearLayout month;

  @NonNull
  public final View weekdays;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final TextView yearLabel;

  public FragmentCalendarBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton header, @NonNull ImageButton next, @NonNull LinearLayout month, @NonNull View weekdays, @NonNull RecyclerView recyclerView, @NonNull TextView monthLabel, @NonNull TextView yearLabel) {
    this.rootView = rootView;
    this.header = header;
    this.next = next;
    this.month = month;
    this.weekdays = weekdays;
    this.recyclerView = recyclerView;
    this.monthLabel = monthLabel;
    this.yearLabel = yearLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nextevent_radio;
      ImageButton header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.next_month_button2;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.month_radio;
      LinearLayout month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.week_radio;
      View weekdays = ViewBindings.findChildViewById(rootView, id);
      if (weekdays == null) {
        break missingId;
      }

      id = R.id.month_calendar_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.calendar_month_label;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.calendar_year_label;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }
      return new FragmentCalendarBinding((CoordinatorLayout) rootView, header, next, month, weekdays, recyclerView, monthLabel, yearLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
