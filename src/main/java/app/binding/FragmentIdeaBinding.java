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
 * View binding for layout fragment_idea.
 */
public final class FragmentIdeaBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View ivBlur;

  @NonNull
  public final View btnExit;

  @NonNull
  public final View cvContent;

  @NonNull
  public final View llContent;

  @NonNull
  public final View llLoading;

  @NonNull
  public final View pbLoading;

  @NonNull
  public final View recyclerStages;

  @NonNull
  public final View recyclerSolutions;

  @NonNull
  public final View tvDescription;

  @NonNull
  public final View tvSolutionsSubtitle;

  @NonNull
  public final View tvSolutionsTitle;

  @NonNull
  public final View tvTitle;

  public FragmentIdeaBinding(@NonNull ConstraintLayout rootView, @NonNull View ivBlur, @NonNull View btnExit, @NonNull View cvContent, @NonNull View llContent, @NonNull View llLoading, @NonNull View pbLoading, @NonNull View recyclerStages, @NonNull View recyclerSolutions, @NonNull View tvDescription, @NonNull View tvSolutionsSubtitle, @NonNull View tvSolutionsTitle, @NonNull View tvTitle) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_blur;
      View ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      View btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.cv_content;
      View cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      View llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      View llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recycler_stages;
      View recyclerStages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStages == null) {
        break missingId;
      }

      id = R.id.recycler_solutions;
      View recyclerSolutions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSolutions == null) {
        break missingId;
      }

      id = R.id.tv_description;
      View tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_solutions_subtitle;
      View tvSolutionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_solutions_title;
      View tvSolutionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new FragmentIdeaBinding((ConstraintLayout) rootView, ivBlur, btnExit, cvContent, llContent, llLoading, pbLoading, recyclerStages, recyclerSolutions, tvDescription, tvSolutionsSubtitle, tvSolutionsTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
