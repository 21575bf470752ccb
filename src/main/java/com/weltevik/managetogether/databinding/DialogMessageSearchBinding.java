/*
 * Gives typed access to the views of layout dialog_message_search. Either inflate overload builds
 * the tree and hands its root to bind, which finds six child views by id and stores them with the
 * root in final fields, so the dialog code can read the search input and list and react to the two
 * buttons through them. Any of the six ids missing from the layout makes bind throw a
 * NullPointerException naming it.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_message_search.
 */
public final class DialogMessageSearchBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView placeholder;

  /**
   * Stores the references without checks; bind is the path that guarantees they were found in the
   * layout.
   */
  public DialogMessageSearchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout dialogContainer, @NonNull RecyclerView recyclerView, @NonNull EditText searchInput, @NonNull Button clearButton, @NonNull Button closeButton, @NonNull TextView placeholder) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand keeps the returned value the
    // dialog's own root, which bind then searches.
    View root = inflater.inflate(R.layout.dialog_message_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up, so the break leaves id set to the first view not found;
    // e.g. with search_input missing, dialog_container and recycler_view are found and id then
    // names search_input.
    missingId: {
      id = R.id.dialog_container;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // placeholder is looked up last, so it is reported only when the five views before it were
      // all present.
      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogMessageSearchBinding((ConstraintLayout) rootView, dialogContainer, recyclerView, searchInput, clearButton, closeButton, placeholder);
    }
    // getResourceName maps the id left by the break to its resource name, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
