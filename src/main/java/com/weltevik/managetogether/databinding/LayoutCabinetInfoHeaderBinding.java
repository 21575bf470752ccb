/*
 * Gives typed access to a photo and an about section made up of its own LinearLayout, a text and a
 * button. inflate inflates the layout against an optional parent and passes the root to bind. bind
 * finds the four children in order and throws, naming the first missing ID, before any binding is
 * made. Both the root and aboutLayout are LinearLayouts, but getRoot returns only the root.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout layout_cabinet_info_header (the header of the cabinet info screen).
 */
public final class LayoutCabinetInfoHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  /**
   * A separate object from rootView even though both are LinearLayouts. bind finds it by
   * R.id.about_layout among the root's children.
   */
  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final Button aboutButton;

  public LayoutCabinetInfoHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull LinearLayout aboutLayout, @NonNull TextView aboutText, @NonNull Button aboutButton) {
    this.rootView = rootView;
    this.photo = photo;
    this.aboutLayout = aboutLayout;
    this.aboutText = aboutText;
    this.aboutButton = aboutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCabinetInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with parent used for layout params only. attachToParent true adds the view
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_cabinet_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCabinetInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups share one error path through id. If photo and about_layout are found but
    // about_text is not, id is R.id.about_text when the block breaks, and about_button is never
    // looked up.
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.about_layout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.about_text;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.about_button;
      Button aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }
      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException after all four children are found.
      return new LayoutCabinetInfoHeaderBinding((LinearLayout) rootView, photo, aboutLayout, aboutText, aboutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
