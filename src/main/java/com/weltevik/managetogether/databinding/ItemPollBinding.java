/*
 * Binds a poll row whose children use the same IDs as ItemPhotoTitleBinding, with two differences.
 * Here extra must be an ImageView, and one more view, container, is required. bind looks up the
 * nine children in order and builds the binding only when all of them exist. The first absent
 * child is named in the exception. Nothing here sets content; callers fill the views through the
 * public fields.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_poll.
 */
public final class ItemPollBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView primaryView;

  /**
   * Plain View, so any widget under R.id.secondary_view passes the lookup. It is a different view
   * from the TextView secondary.
   */
  @NonNull
  public final View secondaryView;

  @NonNull
  public final TextView primary;

  /**
   * Typed as ImageView, unlike the same ID in ItemPhotoTitleBinding. A different widget type under
   * R.id.extra in item_poll fails with ClassCastException during bind.
   */
  @NonNull
  public final ImageView extra;

  @NonNull
  public final TextView tertiary;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView quaternary;

  /**
   * Plain View, checked last, so it is named in the error only when the other eight children were
   * all found.
   */
  @NonNull
  public final View container;

  /**
   * The arguments are stored in the order bind passes them. Reordering the TextView arguments
   * compiles but binds the wrong views.
   */
  public ItemPollBinding(@NonNull FrameLayout rootView, @NonNull TextView primaryView, @NonNull View secondaryView, @NonNull TextView primary, @NonNull ImageView extra, @NonNull TextView tertiary, @NonNull TextView secondary, @NonNull TextView label, @NonNull TextView quaternary, @NonNull View container) {
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.primary = primary;
    this.extra = extra;
    this.tertiary = tertiary;
    this.secondary = secondary;
    this.label = label;
    this.quaternary = quaternary;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row stays detached with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for layout params only. attachToParent true then adds the row and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so the shared error path reports the failing view. If
    // primaryView through quaternary all exist and container does not, id is R.id.container and
    // the message names it.
    missingId: {
      id = R.id.primary_view;
      TextView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) {
        break missingId;
      }

      id = R.id.secondary_view;
      View secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.extra;
      ImageView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.tertiary;
      TextView tertiary = ViewBindings.findChildViewById(rootView, id);
      if (tertiary == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.quaternary;
      TextView quaternary = ViewBindings.findChildViewById(rootView, id);
      if (quaternary == null) {
        break missingId;
      }
      // This lookup and the field it fills are what set this binding apart from
      // ItemPhotoTitleBinding. A layout without this ID fails here even when every other child is
      // present.
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Only the root is cast. A root that is not a FrameLayout throws ClassCastException after
      // all nine lookups succeed.
      return new ItemPollBinding((FrameLayout) rootView, primaryView, secondaryView, primary, extra, tertiary, secondary, label, quaternary, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
