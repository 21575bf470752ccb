/*
 * One class serves eight layout shapes. Each constructor takes its layout's root and six children
 * and arranges them in the same seven general fields. It also fixes variant at a number from 0 to
 * 7. getRoot reads variant to know whether the root sits in primary or in container, and casts it
 * back to the class that constructor received. bind builds only the FrameLayout shape, variant 7.
 * A field's meaning depends on variant, so code must check variant before reading primary, label
 * or the others.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class VariantBinding implements ViewBinding {
  // Tells apart the layouts that share this binding class; it decides which field is the root.
  public final int variant;
  @NonNull
  public final View primary;
  @NonNull
  public final View secondary;
  /**
   * tertiary is typed Object because the variant 5 constructor stores a ChipGroupBinding here;
   * every other constructor stores a view.
   */
  @NonNull
  public final Object tertiary;
  @NonNull
  public final View quaternary;
  @NonNull
  public final View container;
  @NonNull
  public final View extra;
  @NonNull
  public final TextView label;
  /**
   * Variant 7: the FrameLayout root goes in primary, and getRoot reaches it through its default
   * branch.
   */
  public VariantBinding(FrameLayout rootView, AppCompatImageButton btn1, AppCompatButton btn2, ImageView icon, LinearLayout root, LinearLayout listLayout, TextView subtitle) {
    this.variant = 7;
    this.primary = rootView;
    this.secondary = btn1;
    this.tertiary = btn2;
    this.quaternary = icon;
    this.container = root;
    this.extra = listLayout;
    this.label = subtitle;
  }
  /**
   * Variant 3: the CardView root goes in primary, label holds the title, and container holds a
   * plain View.
   */
  public VariantBinding(CardView rootView, TextView title, ImageView icon, TextView subtitle, TextView name, TextView price, View logoLayout) {
    this.variant = 3;
    this.primary = rootView;
    this.label = title;
    this.extra = icon;
    this.secondary = subtitle;
    this.tertiary = name;
    this.quaternary = price;
    this.container = logoLayout;
  }
  /**
   * Variant 6: the LinearLayout root goes in container while primary holds the image, so primary
   * is not the root in this shape.
   */
  public VariantBinding(LinearLayout rootView, ImageView image, LinearLayout footerContainer, TextView close, TextView title, TextView footer, TextView subtitle) {
    this.variant = 6;
    this.container = rootView;
    this.primary = image;
    this.extra = footerContainer;
    this.label = close;
    this.secondary = title;
    this.tertiary = footer;
    this.quaternary = subtitle;
  }
  /**
   * Variant 4: the root is in container; tertiary holds a CardView and quaternary a FrameLayout.
   */
  public VariantBinding(LinearLayout rootView, Button btn1, CardView subtitle, FrameLayout image, ImageView body, TextView logoLayout, TextView title) {
    this.variant = 4;
    this.container = rootView;
    this.primary = btn1;
    this.tertiary = subtitle;
    this.quaternary = image;
    this.extra = body;
    this.label = logoLayout;
    this.secondary = title;
  }
  /**
   * Variant 0: the root is in primary, the EditText is in extra and the buttons row is in
   * container.
   */
  public VariantBinding(ConstraintLayout rootView, TextView title, TextView subtitle, EditText input, LinearLayout buttons, TextView primaryButton, TextView secondaryButton) {
    this.variant = 0;
    this.primary = rootView;
    this.label = title;
    this.secondary = subtitle;
    this.extra = input;
    this.container = buttons;
    this.tertiary = primaryButton;
    this.quaternary = secondaryButton;
  }
  /**
   * Variant 1: every argument after the root is a TextView, so primary holds a TextView here and
   * the root is in container.
   */
  public VariantBinding(LinearLayout root, TextView subtitle, TextView close, TextView title, TextView footer, TextView list, TextView content) {
    this.variant = 1;
    this.container = root;
    this.label = subtitle;
    this.secondary = close;
    this.tertiary = title;
    this.quaternary = footer;
    this.primary = list;
    this.extra = content;
  }
  /**
   * Variant 2: the root is in primary. The ShapeableImageView second parameter sets this overload
   * apart from variant 0, which also starts with a ConstraintLayout.
   */
  public VariantBinding(ConstraintLayout rootView, ShapeableImageView avatar, TextView statusText, TextView icon, TextView body, TextView displayName, View progress) {
    this.variant = 2;
    this.primary = rootView;
    this.extra = avatar;
    this.label = statusText;
    this.secondary = icon;
    this.tertiary = body;
    this.quaternary = displayName;
    this.container = progress;
  }
  /**
   * Variant 5: the root is in primary and secondary holds the checkbox.
   */
  public VariantBinding(CardView rootView, AppCompatCheckBox checkBox, ChipGroupBinding progressPanel, TextView progressText, AppCompatTextView imageView, AppCompatTextView text, View textLayout) {
    this.variant = 5;
    this.primary = rootView;
    this.secondary = checkBox;
    this.tertiary = progressPanel;
    this.label = progressText;
    this.quaternary = imageView;
    this.extra = text;
    this.container = textLayout;
  }
  public static VariantBinding bind(View view) {
    int id;
    // Six lookups run in a fixed order; the first null breaks out with id left at that view's id
    // for the message below.
    missingId: {
      id = 2131361923;
      AppCompatImageButton btn1 = ViewBindings.findChildViewById(view, id);
      if (btn1 == null) {
        break missingId;
      }

      id = 2131361924;
      AppCompatButton btn2 = ViewBindings.findChildViewById(view, id);
      if (btn2 == null) {
        break missingId;
      }

      id = 2131362426;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362526;
      LinearLayout root = ViewBindings.findChildViewById(view, id);
      if (root == null) {
        break missingId;
      }

      id = 2131362527;
      LinearLayout listLayout = ViewBindings.findChildViewById(view, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131362988;
      TextView subtitle = ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, and this constructor sets variant 7.
      return new VariantBinding((FrameLayout) view, btn1, btn2, icon, root, listLayout, subtitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  @Override
  public final View getRoot() {
    // Example: a binding from the variant 6 constructor hits case 6 and returns container, its
    // LinearLayout root, not primary, which holds the image. Each cast matches the class its
    // constructor stored.
    switch (variant) {
      case 0: return (ConstraintLayout)this.primary;
      case 1: return (LinearLayout)this.container;
      case 2: return (ConstraintLayout)this.primary;
      case 3: return (CardView)this.primary;
      case 4: return (LinearLayout)this.container;
      case 5: return (CardView)this.primary;
      case 6: return (LinearLayout)this.container;
      default: return (FrameLayout)this.primary;
    }
  }
}
