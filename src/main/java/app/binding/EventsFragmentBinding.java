/*
 * Holds typed references to the events_fragment layout under a LinearLayout root. These cover
 * back, filter and scan buttons, a want-to checkbox, a calendar frame, data and filter containers,
 * a progress bar, a tab row, a headline and a ViewPager2. inflate builds the tree and bind
 * resolves fourteen children in a fixed order, passing them to the constructor only when every one
 * exists. Two getters return the tab row and the progress bar under other names, so both ways of
 * access reach the same view objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.FrameLayout;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import com.google.android.material.tabs.TabLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout events_fragment.
 */
public final class EventsFragmentBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ImageButton ibEventsFilter;

  @NonNull
  public final ImageButton ibEventsSecondFilter;

  /**
   * Typed as FrameLayout, unlike the neighbouring filter fields, so it offers ViewGroup methods
   * and no ImageButton API.
   */
  @NonNull
  public final FrameLayout ibEventsThirdFilter;

  @NonNull
  public final ImageButton ibScan;

  @NonNull
  public final CheckBox cbEventsWantTo;

  @NonNull
  public final FrameLayout flEventsCalendar;

  @NonNull
  public final LinearLayout llEventsData;

  @NonNull
  public final LinearLayout llEventsFilters;

  @NonNull
  public final ProgressBar pbEventsResourcesProgress;

  /**
   * The tab row. Nothing here links it to vpEvents, so tabs and pages stay unconnected until a
   * caller pairs them.
   */
  @NonNull
  public final TabLayout tlEvents;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ViewPager2 vpEvents;

  /** The events tabs, as the want-to-go checkbox handler names them. */
  public TabLayout getTabLayout() {
    // Returns the same instance as the tlEvents field; nothing is created or copied.
    return tlEvents;
  }

  /** The load progress, as the want-to-go checkbox handler names it (hidden once the mode is switched). */
  public ProgressBar getContentLayout() {
    // Despite the getter's name, this returns pbEventsResourcesProgress, so callers receive a
    // ProgressBar, not a layout.
    return pbEventsResourcesProgress;
  }

  /**
   * Parameters arrive in the same order as the lookups in bind. Swapping two of the same type,
   * such as the four ImageButtons or the two LinearLayouts, would still compile but wire the wrong
   * views.
   */
  public EventsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn, @NonNull ImageButton btnFilter, @NonNull ImageButton ibEventsFilter, @NonNull ImageButton ibEventsSecondFilter, @NonNull FrameLayout ibEventsThirdFilter, @NonNull ImageButton ibScan, @NonNull CheckBox cbEventsWantTo, @NonNull FrameLayout flEventsCalendar, @NonNull LinearLayout llEventsData, @NonNull LinearLayout llEventsFilters, @NonNull ProgressBar pbEventsResourcesProgress, @NonNull TabLayout tlEvents, @NonNull TextView headline, @NonNull ViewPager2 vpEvents) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnFilter = btnFilter;
    this.ibEventsFilter = ibEventsFilter;
    this.ibEventsSecondFilter = ibEventsSecondFilter;
    this.ibEventsThirdFilter = ibEventsThirdFilter;
    this.ibScan = ibScan;
    this.cbEventsWantTo = cbEventsWantTo;
    this.flEventsCalendar = flEventsCalendar;
    this.llEventsData = llEventsData;
    this.llEventsFilters = llEventsFilters;
    this.pbEventsResourcesProgress = pbEventsResourcesProgress;
    this.tlEvents = tlEvents;
    this.headline = headline;
    this.vpEvents = vpEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is returned. The manual addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.events_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up. The first null result jumps past the constructor
    // call, so the exception names that ID. For example, a layout that lacks ibScan reports ibScan
    // after the five earlier lookups have succeeded.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.ibEventsFilter;
      ImageButton ibEventsFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibEventsFilter == null) {
        break missingId;
      }

      id = R.id.ibEventsSecondFilter;
      ImageButton ibEventsSecondFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibEventsSecondFilter == null) {
        break missingId;
      }

      id = R.id.ibEventsThirdFilter;
      FrameLayout ibEventsThirdFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibEventsThirdFilter == null) {
        break missingId;
      }

      id = R.id.ibScan;
      ImageButton ibScan = ViewBindings.findChildViewById(rootView, id);
      if (ibScan == null) {
        break missingId;
      }

      id = R.id.cbEventsWantTo;
      CheckBox cbEventsWantTo = ViewBindings.findChildViewById(rootView, id);
      if (cbEventsWantTo == null) {
        break missingId;
      }

      id = R.id.flEventsCalendar;
      FrameLayout flEventsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (flEventsCalendar == null) {
        break missingId;
      }

      id = R.id.llEventsData;
      LinearLayout llEventsData = ViewBindings.findChildViewById(rootView, id);
      if (llEventsData == null) {
        break missingId;
      }

      id = R.id.llEventsFilters;
      LinearLayout llEventsFilters = ViewBindings.findChildViewById(rootView, id);
      if (llEventsFilters == null) {
        break missingId;
      }

      id = R.id.pbEventsResourcesProgress;
      ProgressBar pbEventsResourcesProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbEventsResourcesProgress == null) {
        break missingId;
      }

      id = R.id.tlEvents;
      TabLayout tlEvents = ViewBindings.findChildViewById(rootView, id);
      if (tlEvents == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.vpEvents;
      ViewPager2 vpEvents = ViewBindings.findChildViewById(rootView, id);
      if (vpEvents == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new EventsFragmentBinding((LinearLayout) rootView, backBtn, btnFilter, ibEventsFilter, ibEventsSecondFilter, ibEventsThirdFilter, ibScan, cbEventsWantTo, flEventsCalendar, llEventsData, llEventsFilters, pbEventsResourcesProgress, tlEvents, headline, vpEvents);
    }
    // Resolves the failed integer ID to its resource name, so the message reads as a layout entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
