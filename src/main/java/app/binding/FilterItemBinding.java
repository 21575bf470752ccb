/*
 * Holds typed references to the filter_item layout: two radio buttons, two checkboxes, two text
 * views and a generic view, all under a FrameLayout root. All three inflate overloads funnel into
 * the three-argument form, which builds the tree and passes it to bind. bind resolves seven
 * children in order and throws NullPointerException naming the first absent ID. Every field is
 * required, so a layout that omits any of these views cannot be bound by this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout filter_item.
 */
public final class FilterItemBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * One of two RadioButton fields. round and radioButton come from different IDs, so they are
   * separate views.
   */
  @NonNull
  public final RadioButton round;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View linear;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final CheckBox cbValue;

  @NonNull
  public final CheckBox cbFilter;

  @NonNull
  public final TextView filterItemLabel;

  @NonNull
  public final RadioButton radioButton;

  public FilterItemBinding(@NonNull FrameLayout rootView, @NonNull RadioButton round, @NonNull View linear, @NonNull TextView tvText, @NonNull CheckBox cbValue, @NonNull CheckBox cbFilter, @NonNull TextView filterItemLabel, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.round = round;
    this.linear = linear;
    this.tvText = tvText;
    this.cbValue = cbValue;
    this.cbFilter = cbFilter;
    this.filterItemLabel = filterItemLabel;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches. The parent only supplies layout parameters to the inflated root, and a null
   * parent is accepted here.
   */
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root itself. Attaching, when asked for, is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break leaves the exception with the exact
    // missing view. The views are checked in declaration order, and the first gap wins.
    missingId: {
      id = R.id.round;
      RadioButton round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.linear;
      View linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.cb_value;
      CheckBox cbValue = ViewBindings.findChildViewById(rootView, id);
      if (cbValue == null) {
        break missingId;
      }

      id = R.id.cb_filter;
      CheckBox cbFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbFilter == null) {
        break missingId;
      }

      id = R.id.filter_item_label;
      TextView filterItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterItemLabel == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }
      // The arguments must follow the constructor's order: the two CheckBoxes and the two
      // RadioButtons would swap silently if reordered. The cast requires a FrameLayout root.
      return new FilterItemBinding((FrameLayout) rootView, round, linear, tvText, cbValue, cbFilter, filterItemLabel, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
