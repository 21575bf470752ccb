package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.weltevik.managetogether.R;

/**
 * View binding for layout lanvo_nia.
 */
public final class LanvoNiaBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VariantBinding binderVariant;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton stateDependentButton;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final ImageButton viewModeButton;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final EventHeaderBinding eventHeader;

  @NonNull
  public final View btnFilter;

  @NonNull
  public final View content;

  @NonNull
  public final View addEco;

  @NonNull
  public final View btnToClientRegion;

  @NonNull
  public final View btnLocation;

  @NonNull
  public final View btnCurrent;

  @NonNull
  public final View askPermission;

  @NonNull
  public final View btnShowScan;

  @NonNull
  public final View btnRefresh;

  @NonNull
  public final View llMain;

  @NonNull
  public final View showMyEco;

  public LanvoNiaBinding(@NonNull ConstraintLayout rootView, @NonNull VariantBinding binderVariant, @NonNull ImageButton imageButton1, @NonNull ImageButton imageButton2, @NonNull ImageButton stateDependentButton, @NonNull ImageButton imageButton3, @NonNull ImageButton imageButton4, @NonNull FrameLayout frameLayout, @NonNull ImageButton imageButton5, @NonNull ImageButton viewModeButton, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ViewPager2 viewPager2, @NonNull EventHeaderBinding eventHeader, @NonNull View btnFilter, @NonNull View content, @NonNull View addEco, @NonNull View btnToClientRegion, @NonNull View btnLocation, @NonNull View btnCurrent, @NonNull View askPermission, @NonNull View btnShowScan, @NonNull View btnRefresh, @NonNull View llMain, @NonNull View showMyEco) {
    this.viewPager2 = viewPager2;
    this.eventHeader = eventHeader;
    this.btnFilter = btnFilter;
    this.content = content;
    this.addEco = addEco;
    this.btnToClientRegion = btnToClientRegion;
    this.btnLocation = btnLocation;
    this.btnCurrent = btnCurrent;
    this.askPermission = askPermission;
    this.btnShowScan = btnShowScan;
    this.btnRefresh = btnRefresh;
    this.llMain = llMain;
    this.showMyEco = showMyEco;
    this.rootView = rootView;
    this.binderVariant = binderVariant;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.stateDependentButton = stateDependentButton;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.frameLayout = frameLayout;
    this.imageButton5 = imageButton5;
    this.viewModeButton = viewModeButton;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanvoNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanvoNiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lanvo_nia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanvoNiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.binder_variant;
      View binderVariantView = ViewBindings.findChildViewById(rootView, id);
      if (binderVariantView == null) {
        break missingId;
      }
      VariantBinding binderVariant = VariantBinding.bind(binderVariantView);

      id = 2131361927;
      ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = 2131361955;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = 2131361972;
      ImageButton stateDependentButton = ViewBindings.findChildViewById(rootView, id);
      if (stateDependentButton == null) {
        break missingId;
      }

      id = 2131361988;
      ImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = 2131362008;
      ImageButton imageButton4 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = 2131362023;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362025;
      ImageButton imageButton5 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = 2131362044;
      ImageButton viewModeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewModeButton == null) {
        break missingId;
      }

      id = 2131362537;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131362542;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131362547;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131362903;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363360;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.event_header;
      View eventHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (eventHeaderView == null) {
        break missingId;
      }
      EventHeaderBinding eventHeader = EventHeaderBinding.bind(eventHeaderView);

      id = R.id.btn_filter;
      View btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.add_eco;
      View addEco = ViewBindings.findChildViewById(rootView, id);
      if (addEco == null) {
        break missingId;
      }

      id = R.id.btn_to_client_region;
      View btnToClientRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnToClientRegion == null) {
        break missingId;
      }

      id = R.id.btn_location;
      View btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_current;
      View btnCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrent == null) {
        break missingId;
      }

      id = R.id.ask_permission;
      View askPermission = ViewBindings.findChildViewById(rootView, id);
      if (askPermission == null) {
        break missingId;
      }

      id = R.id.btn_show_scan;
      View btnShowScan = ViewBindings.findChildViewById(rootView, id);
      if (btnShowScan == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      View btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ll_main;
      View llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.show_my_eco;
      View showMyEco = ViewBindings.findChildViewById(rootView, id);
      if (showMyEco == null) {
        break missingId;
      }

      return new LanvoNiaBinding((ConstraintLayout) rootView, binderVariant, imageButton1, imageButton2, stateDependentButton, imageButton3, imageButton4, frameLayout, imageButton5, viewModeButton, linearLayout1, linearLayout2, linearLayout3, tabLayout, viewPager, viewPager2, eventHeader, btnFilter, content, addEco, btnToClientRegion, btnLocation, btnCurrent, askPermission, btnShowScan, btnRefresh, llMain, showMyEco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
