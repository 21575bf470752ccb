/*
 * Binds the subscription list screen: a root, a nested list panel and a button. bind first finds
 * the panel container and hands it to ItemListPanelBinding.bind, which checks the panel's own
 * children, and then finds the button. A missing view at either level throws. The panel binding is
 * stored in two fields, so panel and listLayout are one object and any change made through either
 * shows in both.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_subscribes_list.
 */
public final class FragmentSubscribesListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /** The list with its refresh, progress and empty views. */
  @NonNull
  public final ItemListPanelBinding panel;

  /** The same list panel, as the list state observer reads it. */
  @NonNull
  public final ItemListPanelBinding listLayout;

  /** The button that opens a new message. */
  @NonNull
  public final ImageView button;

  public FragmentSubscribesListBinding(@NonNull ConstraintLayout rootView, @NonNull ItemListPanelBinding panel,
      @NonNull ImageView button) {
    this.rootView = rootView;
    this.panel = panel;
    // Refers to the same binding rather than doing a second lookup. Code that reads listLayout and
    // code that reads panel work on the very same views.
    this.listLayout = panel;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for layout params only. Attaching happens just below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscribes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribesListBinding bind(@NonNull View rootView) {
    int id;
    // If the panel's inner children are missing, ItemListPanelBinding.bind throws its own
    // exception before the button is checked. The error then names the inner view, not the button.
    missingId: {
      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      ItemListPanelBinding bindingPanel = ItemListPanelBinding.bind(panel);

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Only the root is cast, so a root that is not a ConstraintLayout gets past both lookups and
      // then throws ClassCastException.
      return new FragmentSubscribesListBinding((ConstraintLayout) rootView, bindingPanel, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
