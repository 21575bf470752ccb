/*
 * Binds the problem theme step layout, whose root holds a theme list, reload and send-error
 * buttons and a footer include. bind resolves these four children and wraps the footer with
 * ItemProblemFooterBinding.bind. It constructs the binding only when all four are found, and
 * throws a NullPointerException naming the first missing id otherwise. Two getters add access not
 * set up by bind: getThemeList returns the stored list under another name, and getProgress
 * searches the root each time it is called.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_problem_theme.
 */
public final class FragmentProblemThemeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView themesRecycler;

  /** The theme list, under the name the loading-state observer reads. */
  @NonNull
  public RecyclerView getThemeList() {
    return themesRecycler;
  }

  /** The progress shown while the themes load. */
  @NonNull
  public ProgressBar getProgress() {
    // The progress view is not stored by bind, so its presence is not checked when binding. Each
    // call repeats the tree search from the root.
    return rootView.findViewById(R.id.progress);
  }

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final Button sendErrorButton;

  @NonNull
  public final ItemProblemFooterBinding footer;

  public FragmentProblemThemeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView themesRecycler,
      @NonNull Button reloadButton, @NonNull Button sendErrorButton, @NonNull ItemProblemFooterBinding footer) {
    this.rootView = rootView;
    this.themesRecycler = themesRecycler;
    this.reloadButton = reloadButton;
    this.sendErrorButton = sendErrorButton;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout root because attachToParent is false for it; a true argument
    // adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_problem_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.themesRecycler;
      RecyclerView themesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themesRecycler == null) {
        break missingId;
      }
      id = R.id.reloadButton;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }
      id = R.id.sendErrorButton;
      Button sendErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (sendErrorButton == null) {
        break missingId;
      }
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is bound only after the outer null check. A missing footer is reported as
      // R.id.footer, while a view missing inside the footer, such as R.id.nextButton, is reported
      // by ItemProblemFooterBinding.bind with its own id.
      return new FragmentProblemThemeBinding((ConstraintLayout) rootView, themesRecycler, reloadButton,
          sendErrorButton, ItemProblemFooterBinding.bind(footer));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
