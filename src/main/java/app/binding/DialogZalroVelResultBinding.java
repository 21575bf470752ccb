/*
 * Holds typed references to the dialog_vehicle_evacuation_result layout: calculate and close
 * buttons, a content LinearLayout, a RecyclerView and a result TextView, all under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds the five
 * children in a fixed order and constructs the binding only if all of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_vehicle_evacuation_result.
 */
public final class DialogZalroVelResultBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button evacuationResultDialogCalculate;

  @NonNull
  public final Button evacuationResultDialogClose;

  @NonNull
  public final LinearLayout evacuationResultDialogContent;

  /**
   * No adapter or layout manager is set here, so a caller must supply both before the list can
   * show items.
   */
  @NonNull
  public final RecyclerView fieldListRecycler;

  @NonNull
  public final TextView evacuationResultText;

  public DialogZalroVelResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button evacuationResultDialogCalculate,
      @NonNull Button evacuationResultDialogClose, @NonNull LinearLayout evacuationResultDialogContent,
      @NonNull RecyclerView fieldListRecycler, @NonNull TextView evacuationResultText) {
    this.rootView = rootView;
    this.evacuationResultDialogCalculate = evacuationResultDialogCalculate;
    this.evacuationResultDialogClose = evacuationResultDialogClose;
    this.evacuationResultDialogContent = evacuationResultDialogContent;
    this.fieldListRecycler = fieldListRecycler;
    this.evacuationResultText = evacuationResultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalroVelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalroVelResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the inflated root comes back. A true attachToParent then
    // requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.dialog_vehicle_evacuation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalroVelResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, which becomes a readable
    // name in the exception. For example, if evacuation_result_dialog_content is absent, both
    // buttons were found first and the message names the content ID.
    missingId: {
      id = R.id.evacuation_result_dialog_calculate;
      Button calculate = ViewBindings.findChildViewById(rootView, id);
      if (calculate == null) {
        break missingId;
      }
      id = R.id.evacuation_result_dialog_close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.evacuation_result_dialog_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.field_list_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.evacuation_result_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // Argument order must match the constructor: calculate, close, content, recycler, text.
      // Views of the same type, such as the two Buttons, would swap silently if reordered. The
      // root cast requires a ConstraintLayout.
      return new DialogZalroVelResultBinding((ConstraintLayout) rootView, calculate, close, content, recycler, text);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
