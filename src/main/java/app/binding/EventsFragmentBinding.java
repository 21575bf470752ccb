package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
  public final View backBtn;

  @NonNull
  public final View btnFilter;

  @NonNull
  public final View ibEventsFilter;

  @NonNull
  public final View ibEventsSecondFilter;

  @NonNull
  public final View ibEventsThirdFilter;

  @NonNull
  public final View ibScan;

  @NonNull
  public final View cbEventsWantTo;

  @NonNull
  public final View flEventsCalendar;

  @NonNull
  public final View llEventsData;

  @NonNull
  public final View llEventsFilters;

  @NonNull
  public final View pbEventsResourcesProgress;

  @NonNull
  public final View tlEvents;

  @NonNull
  public final View headline;

  @NonNull
  public final View vpEvents;

  public EventsFragmentBinding(@NonNull LinearLayout rootView, @NonNull View backBtn, @NonNull View btnFilter, @NonNull View ibEventsFilter, @NonNull View ibEventsSecondFilter, @NonNull View ibEventsThirdFilter, @NonNull View ibScan, @NonNull View cbEventsWantTo, @NonNull View flEventsCalendar, @NonNull View llEventsData, @NonNull View llEventsFilters, @NonNull View pbEventsResourcesProgress, @NonNull View tlEvents, @NonNull View headline, @NonNull View vpEvents) {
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
    View root = inflater.inflate(R.layout.events_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      View btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.ib_events_filter;
      View ibEventsFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibEventsFilter == null) {
        break missingId;
      }

      id = R.id.ib_events_second_filter;
      View ibEventsSecondFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibEventsSecondFilter == null) {
        break missingId;
      }

      id = R.id.ib_events_third_filter;
      View ibEventsThirdFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibEventsThirdFilter == null) {
        break missingId;
      }

      id = R.id.ib_scan;
      View ibScan = ViewBindings.findChildViewById(rootView, id);
      if (ibScan == null) {
        break missingId;
      }

      id = R.id.cb_events_want_to;
      View cbEventsWantTo = ViewBindings.findChildViewById(rootView, id);
      if (cbEventsWantTo == null) {
        break missingId;
      }

      id = R.id.fl_events_calendar;
      View flEventsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (flEventsCalendar == null) {
        break missingId;
      }

      id = R.id.ll_events_data;
      View llEventsData = ViewBindings.findChildViewById(rootView, id);
      if (llEventsData == null) {
        break missingId;
      }

      id = R.id.ll_events_filters;
      View llEventsFilters = ViewBindings.findChildViewById(rootView, id);
      if (llEventsFilters == null) {
        break missingId;
      }

      id = R.id.pb_events_resources_progress;
      View pbEventsResourcesProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbEventsResourcesProgress == null) {
        break missingId;
      }

      id = R.id.tl_events;
      View tlEvents = ViewBindings.findChildViewById(rootView, id);
      if (tlEvents == null) {
        break missingId;
      }

      id = R.id.headline;
      View headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.vp_events;
      View vpEvents = ViewBindings.findChildViewById(rootView, id);
      if (vpEvents == null) {
        break missingId;
      }
      return new EventsFragmentBinding((LinearLayout) rootView, backBtn, btnFilter, ibEventsFilter, ibEventsSecondFilter, ibEventsThirdFilter, ibScan, cbEventsWantTo, flEventsCalendar, llEventsData, llEventsFilters, pbEventsResourcesProgress, tlEvents, headline, vpEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
