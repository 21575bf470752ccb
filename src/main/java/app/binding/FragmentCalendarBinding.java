/*
 * Binds the fragment_calendar layout, giving typed access to its month navigation buttons,
 * calendar view, event list, month and year labels, empty-state view and app bar. The inflate
 * overloads all inflate unattached and pass the result to bind, which finds each child in order
 * and either builds the binding or throws naming the first id it could not find.
 */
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
import com.kizitonwose.calendar.view.CalendarView;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_calendar.
 */
public final class FragmentCalendarBinding implements ViewBinding {

  /**
   * The CoordinatorLayout at the top of the layout; bind casts the incoming root to this type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final View appBarLayout;

  /**
   * Only stores the references; it does no lookups, so the views must already belong to the same
   * inflated tree.
   */
  public FragmentCalendarBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton previousButton, @NonNull ImageButton nextButton, @NonNull LinearLayout emptyStateView, @NonNull CalendarView calendarView, @NonNull RecyclerView recyclerView, @NonNull TextView monthTitle, @NonNull TextView yearLabel, @NonNull View appBarLayout) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.emptyStateView = emptyStateView;
    this.calendarView = calendarView;
    this.recyclerView = recyclerView;
    this.monthTitle = monthTitle;
    this.yearLabel = yearLabel;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Uses the parent only for layout parameters; the result is never added to it here.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the view is added after inflation, so a null parent then fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // After an early exit from the block below, this holds the id of the lookup that returned
    // null.
    int id;
    missingId: {
      // previousButton is read from the nextevent_radio id, and later fields also take ids whose
      // names differ from the field names, so the id used, not the field name, decides which view
      // is bound.
      id = R.id.nextevent_radio;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }
      id = R.id.next_month_button2;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.month_radio;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      id = R.id.week_radio;
      // The view under week_radio is cast to CalendarView by the generic findChildViewById; a view
      // of another type there fails with ClassCastException.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      id = R.id.month_calendar_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.calendar_month_label;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }
      id = R.id.calendar_year_label;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }
      id = R.id.main_header_appbar;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Reached only if none of the lookups broke out; the root must be a CoordinatorLayout or the
      // cast throws.
      return new FragmentCalendarBinding((CoordinatorLayout) rootView, previousButton, nextButton, emptyStateView, calendarView, recyclerView, monthTitle, yearLabel, appBarLayout);
    }
    // Only reached through a break, so id names exactly one missing view, the first in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
