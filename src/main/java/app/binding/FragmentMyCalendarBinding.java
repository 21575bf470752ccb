/*
 * Binds the calendar screen layout: a FrameLayout root holding three ImageButtons and a
 * ProgressBar. Both inflate overloads end in bind, which looks up the four children by integer
 * literals rather than R.id constants. It returns a binding once all four are found and otherwise
 * throws, naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_my_calendar.
 */
public final class FragmentMyCalendarBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton calendarMenuButton;

  @NonNull
  public final ImageButton btnMoreCalendars;

  @NonNull
  public final ImageButton btnSync;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentMyCalendarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton calendarMenuButton, @NonNull ImageButton btnMoreCalendars, @NonNull ImageButton btnSync, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.calendarMenuButton = calendarMenuButton;
    this.btnMoreCalendars = btnMoreCalendars;
    this.btnSync = btnSync;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The literals are used directly as view ids and carry no names in this code, so the only
    // readable record of which view failed is the name that getResourceName resolves at the end.
    // Lookups run in the order calendarMenuButton, btnMoreCalendars, btnSync, progressBar, and the
    // first null ends the block.
    missingId: {
      id = 2131361970;
      ImageButton calendarMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarMenuButton == null) {
        break missingId;
      }

      id = 2131361988;
      ImageButton btnMoreCalendars = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreCalendars == null) {
        break missingId;
      }

      id = 2131362008;
      ImageButton btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = 2131362731;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // rootView is cast to FrameLayout without a check, so a root of another type fails here with
      // a ClassCastException after all four children were found.
      return new FragmentMyCalendarBinding((FrameLayout) rootView, calendarMenuButton, btnMoreCalendars, btnSync, progressBar);
    }
    // For a missing view the message is built from getResourceName; if no resource has that
    // literal id, getResourceName itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
