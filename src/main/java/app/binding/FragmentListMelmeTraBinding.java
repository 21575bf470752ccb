/*
 * Binds the list screen layout: a ConstraintLayout root with a RecyclerView, a message TextView, a
 * ProgressBar, two plain views and an empty-state TextView. Both inflate overloads lead into bind,
 * which resolves the six children in declaration order. It then either returns a binding holding
 * all of them or throws, naming the first id that was not found. The fields are public and final,
 * so a binding stays fixed to the views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for layout fragment_list_melme_tra.
 */
public final class FragmentListMelmeTraBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewModel;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView emptyText;

  public FragmentListMelmeTraBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView messageText, @NonNull ProgressBar progressBar, @NonNull View viewModel, @NonNull View emptyView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.viewModel = viewModel;
    this.emptyView = emptyView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMelmeTraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMelmeTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_melme_tra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMelmeTraBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in the shared id variable, so when a break leaves this
    // labeled block the code after it still knows which id failed. For example, if progress_bar is
    // absent, the block is left with id equal to R.id.progress_bar, the view_model, empty_view and
    // empty_text lookups are skipped, and the message names progress_bar.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_model;
      View viewModel = ViewBindings.findChildViewById(rootView, id);
      if (viewModel == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // fails here with a ClassCastException, after all six children were found.
      return new FragmentListMelmeTraBinding((ConstraintLayout) rootView, recyclerView, messageText, progressBar, viewModel, emptyView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
