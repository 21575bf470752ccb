/*
 * Binds the fragment_event_detail layout, giving typed access to the event's text fields, tags,
 * gallery pager with tabs and thumbnails, a switch, action buttons, action and success views and a
 * progress bar. inflate creates the view unattached, adds it to the parent only when asked, and
 * passes it to bind. bind fetches every child in a fixed order and throws naming the first id it
 * cannot find, so a returned binding always has each field filled. The root here is a FrameLayout,
 * unlike most of the bindings above.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_event_detail.
 */
public final class FragmentEventDetailBinding implements ViewBinding {

  /**
   * bind casts the incoming root to FrameLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final View viewCategory;

  @NonNull
  public final View viewUpcoming;

  @NonNull
  public final TextView textPeriod;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPlace;

  /**
   * Container for textTags; both are looked up on their own, so each id must be present.
   */
  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final TextView textTags;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final LinearLayout layoutGallery;

  /**
   * Gallery pager bound alongside tabLayout and recyclerThumbnails; the binding only holds the
   * three views and does not connect them.
   */
  @NonNull
  public final ViewPager2 viewPagerGallery;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerThumbnails;

  @NonNull
  public final SwitchCompat switchEvent;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final Button buttonUnregister;

  /**
   * Despite its name this is a LinearLayout, so button-specific methods are not available on it
   * without a cast.
   */
  @NonNull
  public final LinearLayout buttonTickandAdd;

  @NonNull
  public final TextView textTickandAdd;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final Button buttonExternal;

  @NonNull
  public final Button buttonCalendar;

  @NonNull
  public final Button buttonReport;

  /**
   * actionView and successView are typed as plain View, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final View actionView;

  @NonNull
  public final View successView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Assigns each argument directly; it does no lookups or null checks, so passing views from
   * different trees is not detected.
   */
  public FragmentEventDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent, @NonNull View viewCategory, @NonNull View viewUpcoming, @NonNull TextView textPeriod, @NonNull TextView textName, @NonNull TextView textPlace, @NonNull LinearLayout layoutTags, @NonNull TextView textTags, @NonNull TextView textDescription, @NonNull LinearLayout layoutGallery, @NonNull ViewPager2 viewPagerGallery, @NonNull TabLayout tabLayout, @NonNull RecyclerView recyclerThumbnails, @NonNull SwitchCompat switchEvent, @NonNull LinearLayout layoutButtons, @NonNull Button buttonRegister, @NonNull Button buttonUnregister, @NonNull LinearLayout buttonTickandAdd, @NonNull TextView textTickandAdd, @NonNull Button buttonScan, @NonNull Button buttonExternal, @NonNull Button buttonCalendar, @NonNull Button buttonReport, @NonNull View actionView, @NonNull View successView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.viewCategory = viewCategory;
    this.viewUpcoming = viewUpcoming;
    this.textPeriod = textPeriod;
    this.textName = textName;
    this.textPlace = textPlace;
    this.layoutTags = layoutTags;
    this.textTags = textTags;
    this.textDescription = textDescription;
    this.layoutGallery = layoutGallery;
    this.viewPagerGallery = viewPagerGallery;
    this.tabLayout = tabLayout;
    this.recyclerThumbnails = recyclerThumbnails;
    this.switchEvent = switchEvent;
    this.layoutButtons = layoutButtons;
    this.buttonRegister = buttonRegister;
    this.buttonUnregister = buttonUnregister;
    this.buttonTickandAdd = buttonTickandAdd;
    this.textTickandAdd = textTickandAdd;
    this.buttonScan = buttonScan;
    this.buttonExternal = buttonExternal;
    this.buttonCalendar = buttonCalendar;
    this.buttonReport = buttonReport;
    this.actionView = actionView;
    this.successView = successView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; this class has no two-argument overload, so passing a parent needs
    // the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and then added with addView when attachToParent is true; a
    // null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it holds the id of the view that returned
    // null.
    int id;
    // Each failed lookup breaks out of this block; views later in the list are then never searched
    // for.
    missingId: {
      id = R.id.layout_content;
      // Lookups go top to bottom; for example, if text_period and text_name are both absent, the
      // exception names text_period because it is tried first.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.view_category;
      View viewCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }
      id = R.id.view_upcoming;
      View viewUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (viewUpcoming == null) {
        break missingId;
      }
      id = R.id.text_period;
      TextView textPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPeriod == null) {
        break missingId;
      }
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }
      id = R.id.text_place;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }
      id = R.id.layout_tags;
      LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }
      id = R.id.text_tags;
      TextView textTags = ViewBindings.findChildViewById(rootView, id);
      if (textTags == null) {
        break missingId;
      }
      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }
      id = R.id.layout_gallery;
      LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }
      id = R.id.view_pager_gallery;
      ViewPager2 viewPagerGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGallery == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.recycler_thumbnails;
      RecyclerView recyclerThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThumbnails == null) {
        break missingId;
      }
      id = R.id.switch_event;
      SwitchCompat switchEvent = ViewBindings.findChildViewById(rootView, id);
      if (switchEvent == null) {
        break missingId;
      }
      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }
      id = R.id.button_register;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }
      id = R.id.button_unregister;
      Button buttonUnregister = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnregister == null) {
        break missingId;
      }
      id = R.id.button_tickand_add;
      // The button_tickand_add view is fetched as a LinearLayout; if the layout declares a
      // different type there, the cast in findChildViewById throws ClassCastException.
      LinearLayout buttonTickandAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonTickandAdd == null) {
        break missingId;
      }
      id = R.id.text_tickand_add;
      TextView textTickandAdd = ViewBindings.findChildViewById(rootView, id);
      if (textTickandAdd == null) {
        break missingId;
      }
      id = R.id.button_scan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }
      id = R.id.button_external;
      Button buttonExternal = ViewBindings.findChildViewById(rootView, id);
      if (buttonExternal == null) {
        break missingId;
      }
      id = R.id.button_calendar;
      Button buttonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalendar == null) {
        break missingId;
      }
      id = R.id.button_report;
      Button buttonReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }
      id = R.id.action_view;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      id = R.id.success_view;
      View successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }
      id = R.id.progress;
      // Last required lookup; once progress is found, the constructor call below is reached.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs only when all lookups succeeded; the order of arguments must match the constructor's
      // parameter order, since several share a type.
      return new FragmentEventDetailBinding((FrameLayout) rootView, layoutContent, viewCategory, viewUpcoming, textPeriod, textName, textPlace, layoutTags, textTags, textDescription, layoutGallery, viewPagerGallery, tabLayout, recyclerThumbnails, switchEvent, layoutButtons, buttonRegister, buttonUnregister, buttonTickandAdd, textTickandAdd, buttonScan, buttonExternal, buttonCalendar, buttonReport, actionView, successView, progress);
    }
    // getResourceName resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
