/*
 * Inflates or wraps the fragment_bottom_shop_filter layout and exposes its filter controls (apply
 * and reset buttons, label chips, price slider, sort spinner, list, progress bar and text blocks)
 * as final fields. Both inflate overloads end in bind, which looks up every child view in a fixed
 * order and hands them to the constructor. bind stops at the first view it cannot find and throws,
 * so a binding object only exists once each lookup has succeeded. The fields are set once and
 * never change, so the binding shares the view tree's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.RangeSlider;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_bottom_shop_filter.
 */
public final class FragmentBottomShopFilterBinding implements ViewBinding {

  /**
   * The layout's top-level view; bind casts the view it is given to ConstraintLayout and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final HorizontalScrollView labelsBlock;

  @NonNull
  public final ChipGroup labelGroup;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as a plain View and read by bind from the root_layout id, so only View methods are
   * available on it here.
   */
  @NonNull
  public final View statusBlock;

  @NonNull
  public final View dateBlock;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RangeSlider priceSlider;

  @NonNull
  public final AppCompatSpinner sortSpinner;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceHeader;

  @NonNull
  public final TextView categoryBlock;

  @NonNull
  public final TextView typeBlock;

  /**
   * Stores the given references as they are, without any lookup or null check; bind is the path
   * that verifies each view exists before calling this.
   */
  public FragmentBottomShopFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton, @NonNull Button resetButton, @NonNull HorizontalScrollView labelsBlock, @NonNull ChipGroup labelGroup, @NonNull ConstraintLayout contentLayout, @NonNull View statusBlock, @NonNull View dateBlock, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull RangeSlider priceSlider, @NonNull AppCompatSpinner sortSpinner, @NonNull TextView priceText, @NonNull TextView priceHeader, @NonNull TextView categoryBlock, @NonNull TextView typeBlock) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.labelsBlock = labelsBlock;
    this.labelGroup = labelGroup;
    this.contentLayout = contentLayout;
    this.statusBlock = statusBlock;
    this.dateBlock = dateBlock;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.priceSlider = priceSlider;
    this.sortSpinner = sortSpinner;
    this.priceText = priceText;
    this.priceHeader = priceHeader;
    this.categoryBlock = categoryBlock;
    this.typeBlock = typeBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomShopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout parameters from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomShopFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and then added by hand; with attachToParent true and
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bottom_shop_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomShopFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so when the block is left early it still names the
    // view that was not found.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the throw below.
    missingId: {
      // The id is written as a plain integer rather than through R.id; it is passed to
      // findChildViewById and, on failure, to getResourceName in the same way.
      id = 2131361916;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      // Lookups run top to bottom, so only the first missing view is reported; for example, if
      // applyButton is found but resetButton is not, id holds resetButton's id when the exception
      // is built.
      if (applyButton == null) {
        break missingId;
      }

      id = 2131361938;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = 2131362127;
      HorizontalScrollView labelsBlock = ViewBindings.findChildViewById(rootView, id);
      if (labelsBlock == null) {
        break missingId;
      }

      id = 2131362130;
      ChipGroup labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }

      id = 2131362157;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // statusBlock is the one lookup in this method that goes through an R.id name instead of a
      // literal number.
      id = R.id.root_layout;
      View statusBlock = ViewBindings.findChildViewById(rootView, id);
      if (statusBlock == null) {
        break missingId;
      }

      id = 2131362516;
      View dateBlock = ViewBindings.findChildViewById(rootView, id);
      if (dateBlock == null) {
        break missingId;
      }

      id = 2131362731;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362770;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362807;
      RangeSlider priceSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceSlider == null) {
        break missingId;
      }

      id = 2131362871;
      AppCompatSpinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = 2131363005;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363140;
      TextView priceHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceHeader == null) {
        break missingId;
      }

      id = 2131363176;
      TextView categoryBlock = ViewBindings.findChildViewById(rootView, id);
      if (categoryBlock == null) {
        break missingId;
      }

      id = 2131363177;
      TextView typeBlock = ViewBindings.findChildViewById(rootView, id);
      if (typeBlock == null) {
        break missingId;
      }
      // Reached only when every lookup above returned a view; the cast throws ClassCastException
      // if the root passed in is not a ConstraintLayout.
      return new FragmentBottomShopFilterBinding((ConstraintLayout) rootView, applyButton, resetButton, labelsBlock, labelGroup, contentLayout, statusBlock, dateBlock, progressBar, recyclerView, priceSlider, sortSpinner, priceText, priceHeader, categoryBlock, typeBlock);
    }
    // Turns the failing numeric id into its resource name so the exception message shows a
    // readable view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
