/*
 * Holds typed references to the views of the qr_list layout: an image, a status chip group, a
 * progress bar, the recycler list, a module error text and two plain views. inflate builds the
 * layout and passes its root to bind. bind looks up each required child in a fixed order and fails
 * on the first one missing. getEmptyView returns the error text under a second name, and every
 * field is set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout qr_list.
 */
public final class QrListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final ChipGroup chipStatusList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView txtBtnModuleError;

  /**
   * v1 and v2 are kept as plain View, so code that needs a more specific type must cast them.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /** The module error/empty message, under the name the list state observer shows it by. */
  @NonNull
  public TextView getEmptyView() {
    return txtBtnModuleError;
  }

  public QrListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEvent, @NonNull ChipGroup chipStatusList, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvView, @NonNull TextView txtBtnModuleError, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.imgEvent = imgEvent;
    this.chipStatusList = chipStatusList;
    this.progressBar = progressBar;
    this.rvView = rvView;
    this.txtBtnModuleError = txtBtnModuleError;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here. With true, LayoutInflater.inflate would return the parent instead
    // of the inflated root, and bind would search the wrong view. Attaching is done as a separate
    // step below.
    View root = inflater.inflate(R.layout.qr_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrListBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view. For
    // example, if rv_view is absent, img_event through progress_bar succeed, id stays rv_view, and
    // the message names rv_view.
    int id;
    missingId: {
      id = R.id.img_event;
      ImageView imgEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgEvent == null) {
        break missingId;
      }

      id = R.id.chip_status_list;
      ChipGroup chipStatusList = ViewBindings.findChildViewById(rootView, id);
      if (chipStatusList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.txt_btn_module_error;
      TextView txtBtnModuleError = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnModuleError == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new QrListBinding((ConstraintLayout) rootView, imgEvent, chipStatusList, progressBar, rvView, txtBtnModuleError, v1, v2);
    }
    // Reached only through a break; getResourceName turns the int id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
