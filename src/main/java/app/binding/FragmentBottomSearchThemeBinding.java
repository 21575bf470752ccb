/*
 * Holds typed references to the fragment_bottom_search_theme layout under a ConstraintLayout root
 * with an inner container. These cover a search field with a clear icon, a finish button, a
 * progress bar, a themes RecyclerView and a no-results text. inflate builds the tree and bind
 * resolves nine children in order, constructing the binding only if each one is present. The views
 * are only gathered here; showing progress, results or the empty message is left to whoever holds
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_bottom_search_theme.
 */
public final class FragmentBottomSearchThemeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View bottomFragmentCategoryLine;

  @NonNull
  public final Button finishCreate;

  /**
   * An ImageView rather than a Button. Setting a click listener through View.setOnClickListener
   * also makes it clickable.
   */
  @NonNull
  public final ImageView btnClearField;

  /**
   * An inner ConstraintLayout, never the root itself, because the lookups skip the root.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final View findHolder;

  @NonNull
  public final EditText findEditText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * No adapter or layout manager is set here; both must be supplied before the list shows any
   * themes.
   */
  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final TextView tvNoResults;

  public FragmentBottomSearchThemeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomFragmentCategoryLine, @NonNull Button finishCreate, @NonNull ImageView btnClearField, @NonNull ConstraintLayout dialogContainer, @NonNull View findHolder, @NonNull EditText findEditText, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvThemes, @NonNull TextView tvNoResults) {
    this.rootView = rootView;
    this.bottomFragmentCategoryLine = bottomFragmentCategoryLine;
    this.finishCreate = finishCreate;
    this.btnClearField = btnClearField;
    this.dialogContainer = dialogContainer;
    this.findHolder = findHolder;
    this.findEditText = findEditText;
    this.progressBar = progressBar;
    this.rvThemes = rvThemes;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSearchThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSearchThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root. A true attachToParent then adds it by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_search_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSearchThemeBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup so that a break reports the first missing view by name. Lookups stop
    // at that point.
    missingId: {
      id = R.id.bottomFragmentCategoryLine;
      View bottomFragmentCategoryLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentCategoryLine == null) {
        break missingId;
      }

      id = R.id.finish_create;
      Button finishCreate = ViewBindings.findChildViewById(rootView, id);
      if (finishCreate == null) {
        break missingId;
      }

      id = R.id.btnClearField;
      ImageView btnClearField = ViewBindings.findChildViewById(rootView, id);
      if (btnClearField == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.find_holder;
      View findHolder = ViewBindings.findChildViewById(rootView, id);
      if (findHolder == null) {
        break missingId;
      }

      id = R.id.find_edit_text;
      EditText findEditText = ViewBindings.findChildViewById(rootView, id);
      if (findEditText == null) {
        break missingId;
      }

      // The progress_bar ID also appears in the event QR code layout. The lookup searches only
      // this root's tree, so it finds this layout's own bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvThemes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }
      // Three fields are ConstraintLayout-or-View typed and two are View, so the argument order
      // must match the constructor exactly. The root cast requires a ConstraintLayout.
      return new FragmentBottomSearchThemeBinding((ConstraintLayout) rootView, bottomFragmentCategoryLine, finishCreate, btnClearField, dialogContainer, findHolder, findEditText, progressBar, rvThemes, tvNoResults);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
