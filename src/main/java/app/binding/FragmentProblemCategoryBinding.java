/*
 * Binds fragment_problem_category: two image buttons, a category RecyclerView, a filter image, a
 * ProgressBar and an included panel wrapped by ImageButtonPanel, all under a ConstraintLayout
 * root. inflate creates the layout and passes the root to bind, which looks the children up in
 * field order, throws naming the first absent id, and otherwise builds the binding. The
 * select-category panel is not stored; getIncludeSelectCategory binds it from the root each time
 * it is called.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.panel.ImageButtonPanel;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_problem_category.
 */
public final class FragmentProblemCategoryBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton bAddPhoto;

  @NonNull
  public final AppCompatImageButton bAdd;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * Built by ImageButtonPanel.bind from the included view rather than stored directly from a
   * lookup.
   */
  @NonNull
  public final ImageButtonPanel includeBinding;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ProgressBar progressBar;

  /** The category list and its progress bar, under the names the loading-state observer reads. */
  @NonNull
  public RecyclerView getCategoryList() {
    return categoryRecyclerView;
  }

  @NonNull
  public ProgressBar getProgress() {
    return progressBar;
  }

  /**
   * Stores the views as given, with no checks; bind passes them in this parameter order.
   */
  public FragmentProblemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton bAddPhoto, @NonNull AppCompatImageButton bAdd, @NonNull RecyclerView categoryRecyclerView, @NonNull ImageButtonPanel includeBinding, @NonNull ImageView ivFilter, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bAddPhoto = bAddPhoto;
    this.bAdd = bAdd;
    this.categoryRecyclerView = categoryRecyclerView;
    this.includeBinding = includeBinding;
    this.ivFilter = ivFilter;
    this.progressBar = progressBar;
  }

  /**
   * The select-category panel (include 2131362349): its error line and the next and send buttons.
   */
  @NonNull
  public IncludeSelectCategoryBinding getIncludeSelectCategory() {
    // Nothing is cached, so each call repeats both the findViewById on the root and the bind of
    // the included panel.
    return IncludeSelectCategoryBinding.bind(rootView.findViewById(R.id.include_select_category));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied as layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root; with attachToParent true a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_problem_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Some ids here are literal integers and others are R.id fields; both go through the same
      // lookup, and getResourceName resolves either one for the error message.
      id = 2131361927;
      AppCompatImageButton bAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bAddPhoto == null) {
        break missingId;
      }

      id = 2131361951;
      AppCompatImageButton bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = 2131362103;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.include_binding;
      // Held as a plain View because its wrapper type comes from ImageButtonPanel.bind below; its
      // absence is checked before that bind runs.
      View includeBindingView = ViewBindings.findChildViewById(rootView, id);
      if (includeBindingView == null) {
        break missingId;
      }
      // ImageButtonPanel.bind is called before the remaining lookups, so it runs even when
      // ivFilter or progressBar is then found missing and bind throws.
      ImageButtonPanel includeBinding = ImageButtonPanel.bind(includeBindingView);

      id = 2131362456;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = 2131362731;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentProblemCategoryBinding((ConstraintLayout) rootView, bAddPhoto, bAdd, categoryRecyclerView, includeBinding, ivFilter, progressBar);
    }
    // Resolves whichever id failed into its package:id/name form, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
