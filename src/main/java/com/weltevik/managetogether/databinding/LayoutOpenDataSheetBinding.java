/*
 * Binds the header, the tab strip and the pager of the open data sheet layout to typed fields
 * under a LinearLayout root. The class has no inflate() of its own, so the caller must already
 * hold the inflated view before calling bind().
 */
package com.weltevik.managetogether.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.weltevik.managetogether.R;

/**
 * View binding for layout layout_open_data_sheet (the open data map's object sheet: header, tabs, pages).
 */
public final class LayoutOpenDataSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final TabLayout multipleItemsTabs;

  @NonNull
  public final ViewPager vpItemPager;

  private LayoutOpenDataSheetBinding(@NonNull LinearLayout rootView, @NonNull View header,
      @NonNull TabLayout multipleItemsTabs, @NonNull ViewPager vpItemPager) {
    this.rootView = rootView;
    this.header = header;
    this.multipleItemsTabs = multipleItemsTabs;
    this.vpItemPager = vpItemPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenDataSheetBinding bind(@NonNull View rootView) {
    // Nested checks take the place of the labelled block used in the other bindings but behave the
    // same way. id is reassigned only after the previous lookup succeeds, so it names the first
    // missing view, for example vp_item_pager when the header and the tabs exist.
    int id = R.id.header;
    // header is kept as a plain View, so a view of any type with that id passes.
    View header = ViewBindings.findChildViewById(rootView, id);
    if (header != null) {
      id = R.id.multiple_items_tabs;
      TabLayout multipleItemsTabs = ViewBindings.findChildViewById(rootView, id);
      if (multipleItemsTabs != null) {
        id = R.id.vp_item_pager;
        ViewPager vpItemPager = ViewBindings.findChildViewById(rootView, id);
        if (vpItemPager != null) {
          return new LayoutOpenDataSheetBinding((LinearLayout) rootView, header, multipleItemsTabs, vpItemPager);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
