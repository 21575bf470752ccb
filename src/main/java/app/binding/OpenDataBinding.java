/*
 * Binds the open_data screen: a ConstraintLayout root with a row of controls, two button
 * containers, a details area, a filter progress text and an included zoom-control panel. bind
 * looks up thirteen child IDs in order, wraps the mapzoom include in MapzoomControlsBinding and
 * passes everything to the View-based constructor. A second constructor accepts a MultiTabBinding
 * and delegates to the first with that binding's root, so both paths store a plain View in the
 * same field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout open_data.
 */
public final class OpenDataBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every child except the zoom panel is kept as a plain View, so callers must cast before using
   * widget-specific methods.
   */
  @NonNull
  public final View btnFilter;

  @NonNull
  public final View ivClearImageButton;

  @NonNull
  public final View ibtnNewRequest;

  @NonNull
  public final View ibtnCall;

  @NonNull
  public final View ibtnRoute;

  @NonNull
  public final View ivNavList;

  @NonNull
  public final View ivShare;

  @NonNull
  public final View openDataImageButton;

  /**
   * Holds a View, not a binding object. bind stores the view found at multi_tab_binding, and the
   * other constructor stores a MultiTabBinding's root, so code reading this field gets no typed
   * children.
   */
  @NonNull
  public final View multiTabBinding;

  @NonNull
  public final View llButtons;

  @NonNull
  public final View llOpenDataButton;

  /**
   * The only nested binding in this class; the included root must be a FrameLayout because
   * MapzoomControlsBinding.bind casts it to that type.
   */
  @NonNull
  public final MapzoomControlsBinding mapzoomControlsBinding;

  @NonNull
  public final View txtFilterProgress;

  /**
   * The hand binder (app.map2.OpenDataBinder) passes the details sheet as its MultiTabBinding; the
   * field holds its root view.
   */
  public OpenDataBinding(@NonNull ConstraintLayout rootView, @NonNull View btnFilter, @NonNull View ivClearImageButton, @NonNull View ibtnNewRequest, @NonNull View ibtnCall, @NonNull View ibtnRoute, @NonNull View ivNavList, @NonNull View ivShare, @NonNull View openDataImageButton, @NonNull MultiTabBinding multiTabBinding, @NonNull View llButtons, @NonNull View llOpenDataButton, @NonNull MapzoomControlsBinding mapzoomControlsBinding, @NonNull View txtFilterProgress) {
    // Delegating means multiTabBinding.getRoot() is evaluated before any field is set, so a null
    // argument fails here with a NullPointerException and no object is built.
    this(rootView, btnFilter, ivClearImageButton, ibtnNewRequest, ibtnCall, ibtnRoute, ivNavList, ivShare, openDataImageButton, multiTabBinding.getRoot(), llButtons, llOpenDataButton, mapzoomControlsBinding, txtFilterProgress);
  }

  public OpenDataBinding(@NonNull ConstraintLayout rootView, @NonNull View btnFilter, @NonNull View ivClearImageButton, @NonNull View ibtnNewRequest, @NonNull View ibtnCall, @NonNull View ibtnRoute, @NonNull View ivNavList, @NonNull View ivShare, @NonNull View openDataImageButton, @NonNull View multiTabBinding, @NonNull View llButtons, @NonNull View llOpenDataButton, @NonNull MapzoomControlsBinding mapzoomControlsBinding, @NonNull View txtFilterProgress) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.ivClearImageButton = ivClearImageButton;
    this.ibtnNewRequest = ibtnNewRequest;
    this.ibtnCall = ibtnCall;
    this.ibtnRoute = ibtnRoute;
    this.ivNavList = ivNavList;
    this.ivShare = ivShare;
    this.openDataImageButton = openDataImageButton;
    this.multiTabBinding = multiTabBinding;
    this.llButtons = llButtons;
    this.llOpenDataButton = llOpenDataButton;
    this.mapzoomControlsBinding = mapzoomControlsBinding;
    this.txtFilterProgress = txtFilterProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens once,
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.open_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this block leaves id on the first
    // missing view, and the code after the block reports that ID.
    missingId: {
      id = R.id.btn_filter;
      View btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.iv_clear_image_button;
      View ivClearImageButton = ViewBindings.findChildViewById(rootView, id);
      if (ivClearImageButton == null) {
        break missingId;
      }

      id = R.id.ibtn_new_request;
      View ibtnNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (ibtnNewRequest == null) {
        break missingId;
      }

      id = R.id.ibtn_call;
      View ibtnCall = ViewBindings.findChildViewById(rootView, id);
      if (ibtnCall == null) {
        break missingId;
      }

      id = R.id.ibtn_route;
      View ibtnRoute = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRoute == null) {
        break missingId;
      }

      id = R.id.iv_nav_list;
      View ivNavList = ViewBindings.findChildViewById(rootView, id);
      if (ivNavList == null) {
        break missingId;
      }

      id = R.id.iv_share;
      View ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.open_data_image_button;
      View openDataImageButton = ViewBindings.findChildViewById(rootView, id);
      if (openDataImageButton == null) {
        break missingId;
      }

      id = R.id.multi_tab_binding;
      View multiTabBinding = ViewBindings.findChildViewById(rootView, id);
      if (multiTabBinding == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      View llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_open_data_button;
      View llOpenDataButton = ViewBindings.findChildViewById(rootView, id);
      if (llOpenDataButton == null) {
        break missingId;
      }

      id = R.id.mapzoom_controls_binding;
      View mapzoomControlsBindingView = ViewBindings.findChildViewById(rootView, id);
      if (mapzoomControlsBindingView == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before txt_filter_progress is checked, so
      // an include whose root is not a FrameLayout throws ClassCastException from this call even
      // if a later ID is also missing.
      MapzoomControlsBinding mapzoomControlsBinding = MapzoomControlsBinding.bind(mapzoomControlsBindingView);

      id = R.id.txt_filter_progress;
      View txtFilterProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterProgress == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout. Because multiTabBinding is a
      // View here, the View-typed constructor is the one selected.
      return new OpenDataBinding((ConstraintLayout) rootView, btnFilter, ivClearImageButton, ibtnNewRequest, ibtnCall, ibtnRoute, ivNavList, ivShare, openDataImageButton, multiTabBinding, llButtons, llOpenDataButton, mapzoomControlsBinding, txtFilterProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
