/*
 * Binds the views of the fragment_idea layout to typed fields, so callers can reach them without
 * doing their own lookups. Each static inflate overload funnels into the three-argument form. That
 * form inflates the layout and hands its root to bind. bind resolves each child id in turn and
 * either returns a fully populated binding or throws, naming the first id it could not find. Once
 * built, the binding holds only these references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_idea.
 */
public final class FragmentIdeaBinding implements ViewBinding {

  /**
   * Root of the layout, cast from the view passed to bind; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBlur;

  @NonNull
  public final AppCompatImageView btnExit;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final NestedScrollView llContent;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerStages;

  @NonNull
  public final RecyclerView recyclerSolutions;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSolutionsSubtitle;

  @NonNull
  public final TextView tvSolutionsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are, with no lookups or checks, so the fields hold whatever
   * views the caller passes in.
   */
  public FragmentIdeaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBlur, @NonNull AppCompatImageView btnExit, @NonNull CardView cvContent, @NonNull NestedScrollView llContent, @NonNull LinearLayout llLoading, @NonNull ProgressBar pbLoading, @NonNull RecyclerView recyclerStages, @NonNull RecyclerView recyclerSolutions, @NonNull TextView tvDescription, @NonNull TextView tvSolutionsSubtitle, @NonNull TextView tvSolutionsTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBlur = ivBlur;
    this.btnExit = btnExit;
    this.cvContent = cvContent;
    this.llContent = llContent;
    this.llLoading = llLoading;
    this.pbLoading = pbLoading;
    this.recyclerStages = recyclerStages;
    this.recyclerSolutions = recyclerSolutions;
    this.tvDescription = tvDescription;
    this.tvSolutionsSubtitle = tvSolutionsSubtitle;
    this.tvSolutionsTitle = tvSolutionsTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while leaving attachment to the next step. With attachToParent true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the id looked up last. For example, if iv_blur is found but btn_exit is not, the block
    // exits after the btn_exit check and the message carries btn_exit's resource name.
    missingId: {
      id = R.id.iv_blur;
      // findChildViewById searches the views under rootView and returns null when none matches.
      // Its generic result is cast to the declared type on assignment, so a view with this id but
      // another class fails with ClassCastException, not with the missing-view error.
      AppCompatImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }
      id = R.id.btn_exit;
      AppCompatImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }
      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }
      id = R.id.ll_content;
      NestedScrollView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      id = R.id.recycler_stages;
      RecyclerView recyclerStages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStages == null) {
        break missingId;
      }
      id = R.id.recycler_solutions;
      RecyclerView recyclerSolutions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSolutions == null) {
        break missingId;
      }
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tv_solutions_subtitle;
      TextView tvSolutionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionsSubtitle == null) {
        break missingId;
      }
      id = R.id.tv_solutions_title;
      TextView tvSolutionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionsTitle == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when every lookup above returned non-null. The cast requires the view passed
      // to bind to be a ConstraintLayout.
      return new FragmentIdeaBinding((ConstraintLayout) rootView, ivBlur, btnExit, cvContent, llContent, llLoading, pbLoading, recyclerStages, recyclerSolutions, tvDescription, tvSolutionsSubtitle, tvSolutionsTitle, tvTitle);
    }
    // Turns the numeric id into its full resource name, so the message is readable rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
