/*
 * Binds a message list screen made of one included list panel and a button. bind finds the panel's
 * root view and the button, then wraps the panel view in its own ItemListPanelBinding before
 * building this binding. The panel is reachable both as a field and through getListLayout, which
 * return the same object.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_message_list.
 */
public final class FragmentMessageListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding built in bind from the view with id panel, rather than a view itself.
   */
  @NonNull
  public final ItemListPanelBinding panel;

  @NonNull
  public final Button button;

  /** The same list panel, as the list state observer reads it. */
  @NonNull
  public ItemListPanelBinding getListLayout() {
    return panel;
  }

  /**
   * Stores the given objects without checks, so a caller other than bind must pass a non-null
   * panel binding and button.
   */
  public FragmentMessageListBinding(@NonNull ConstraintLayout rootView, @NonNull ItemListPanelBinding panel, @NonNull Button button) {
    this.rootView = rootView;
    this.panel = panel;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root bind needs, while parent
    // can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.panel;
      // Found as a plain View; it is wrapped into its binding only after the button lookup has
      // also succeeded.
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // ItemListPanelBinding.bind runs on the panel view before the constructor, and the cast
      // needs the layout root to be a ConstraintLayout.
      return new FragmentMessageListBinding((ConstraintLayout) rootView, ItemListPanelBinding.bind(panel), button);
    }
    // Example: if button is absent, id is left as R.id.button and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
