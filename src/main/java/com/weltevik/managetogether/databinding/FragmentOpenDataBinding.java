/*
 * Binds the open-data screen layout: sixteen plain child views and three included sub-layouts
 * under a ConstraintLayout root, each kept in a final field. bind checks them in one fixed
 * sequence. It either passes all of them to the constructor or throws on the first absent id. The
 * constructor stores them and points multiTabBinding at the same sheet binding as bottomSheet.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_open_data.
 */
public final class FragmentOpenDataBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain View fields such as this one expose only View methods; code that needs a particular
   * widget type has to cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final View fbBtnFav;

  @NonNull
  public final TextView tvObjectTitle;

  /**
   * Typed as SwipeRefreshLayout. If the view under mbtn_refresh is another class, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout mbtnRefresh;

  @NonNull
  public final View mbtnCenter;

  @NonNull
  public final LayoutOpenDataEmptyBinding emptyContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View mbtnZoomIn;

  @NonNull
  public final View mbtnLocation;

  @NonNull
  public final View mbtnZoomOut;

  @NonNull
  public final RecyclerView mbtnList;

  @NonNull
  public final LayoutObjectInfoDetailsBinding bsObjectInfoDetails;

  @NonNull
  public final View contentView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View themeView;

  @NonNull
  public final View ibtnRoute;

  @NonNull
  public final View txtFilterProgress;

  @NonNull
  public final LayoutOpenDataSheetBinding bottomSheet;

  /** The object sheet's tabs and pages (the same included layout as bottomSheet). */
  @NonNull
  public final LayoutOpenDataSheetBinding multiTabBinding;

  /**
   * Takes one argument per field except multiTabBinding, which is filled from bottomSheet. Direct
   * callers must supply the sub-layout bindings already bound.
   */
  public FragmentOpenDataBinding(@NonNull ConstraintLayout rootView, @NonNull View statusBar, @NonNull View fbBtnFav, @NonNull TextView tvObjectTitle, @NonNull SwipeRefreshLayout mbtnRefresh, @NonNull View mbtnCenter, @NonNull LayoutOpenDataEmptyBinding emptyContainer, @NonNull ImageView ivBack, @NonNull View mbtnZoomIn, @NonNull View mbtnLocation, @NonNull View mbtnZoomOut, @NonNull RecyclerView mbtnList, @NonNull LayoutObjectInfoDetailsBinding bsObjectInfoDetails, @NonNull View contentView, @NonNull View loadingView, @NonNull View overlayView, @NonNull View themeView, @NonNull View ibtnRoute, @NonNull View txtFilterProgress, @NonNull LayoutOpenDataSheetBinding bottomSheet) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.fbBtnFav = fbBtnFav;
    this.tvObjectTitle = tvObjectTitle;
    this.mbtnRefresh = mbtnRefresh;
    this.mbtnCenter = mbtnCenter;
    this.emptyContainer = emptyContainer;
    this.ivBack = ivBack;
    this.mbtnZoomIn = mbtnZoomIn;
    this.mbtnLocation = mbtnLocation;
    this.mbtnZoomOut = mbtnZoomOut;
    this.mbtnList = mbtnList;
    this.bsObjectInfoDetails = bsObjectInfoDetails;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.overlayView = overlayView;
    this.themeView = themeView;
    this.ibtnRoute = ibtnRoute;
    this.txtFilterProgress = txtFilterProgress;
    this.bottomSheet = bottomSheet;
    // No lookup of its own exists, so this field can never refer to anything other than the
    // bottomSheet object.
    this.multiTabBinding = bottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for layout params only. The addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_open_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each included layout is bound right after its own lookup. So
    // LayoutOpenDataEmptyBinding.bind runs before iv_back or anything after it is checked.
    missingId: {
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.fb_btn_fav;
      View fbBtnFav = ViewBindings.findChildViewById(rootView, id);
      if (fbBtnFav == null) {
        break missingId;
      }

      id = R.id.tv_object_title;
      TextView tvObjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectTitle == null) {
        break missingId;
      }

      id = R.id.mbtn_refresh;
      SwipeRefreshLayout mbtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mbtnRefresh == null) {
        break missingId;
      }

      id = R.id.mbtn_center;
      View mbtnCenter = ViewBindings.findChildViewById(rootView, id);
      if (mbtnCenter == null) {
        break missingId;
      }

      id = R.id.empty_container;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      LayoutOpenDataEmptyBinding binding_emptyContainer = LayoutOpenDataEmptyBinding.bind(emptyContainer);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mbtn_zoom_in;
      View mbtnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (mbtnZoomIn == null) {
        break missingId;
      }

      id = R.id.mbtn_location;
      View mbtnLocation = ViewBindings.findChildViewById(rootView, id);
      if (mbtnLocation == null) {
        break missingId;
      }

      id = R.id.mbtn_zoom_out;
      View mbtnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (mbtnZoomOut == null) {
        break missingId;
      }

      id = R.id.mbtn_list;
      RecyclerView mbtnList = ViewBindings.findChildViewById(rootView, id);
      if (mbtnList == null) {
        break missingId;
      }

      id = R.id.bs_object_info_details;
      View bsObjectInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (bsObjectInfoDetails == null) {
        break missingId;
      }
      // The details sheet is bound here, between mbtn_list and content_view, so its binding is
      // built before the remaining top-level lookups.
      LayoutObjectInfoDetailsBinding binding_bsObjectInfoDetails = LayoutObjectInfoDetailsBinding.bind(bsObjectInfoDetails);

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.theme_view;
      View themeView = ViewBindings.findChildViewById(rootView, id);
      if (themeView == null) {
        break missingId;
      }

      id = R.id.ibtn_route;
      View ibtnRoute = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRoute == null) {
        break missingId;
      }

      id = R.id.txt_filter_progress;
      View txtFilterProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterProgress == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // This is the last lookup; its single binding feeds both bottomSheet and multiTabBinding
      // through the constructor.
      LayoutOpenDataSheetBinding binding_bottomSheet = LayoutOpenDataSheetBinding.bind(bottomSheet);
      // Arguments are positional. Many neighbours share the type View, so a swap would still
      // compile but bind the wrong fields.
      return new FragmentOpenDataBinding((ConstraintLayout) rootView, statusBar, fbBtnFav, tvObjectTitle, mbtnRefresh, mbtnCenter, binding_emptyContainer, ivBack, mbtnZoomIn, mbtnLocation, mbtnZoomOut, mbtnList, binding_bsObjectInfoDetails, contentView, loadingView, overlayView, themeView, ibtnRoute, txtFilterProgress, binding_bottomSheet);
    }
    // If, say, loading_view were absent, every lookup before it would already have run and id
    // would hold R.id.loading_view. The message would then end in id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
