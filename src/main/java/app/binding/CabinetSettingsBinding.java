/*
 * Wraps the cabinet_settings layout, holding sixteen of its child views plus the ConstraintLayout
 * root. Both inflate overloads lead into bind, which looks the sixteen ids up one after another
 * and builds the binding only when every one is found; the first absent id stops the search and is
 * named in a NullPointerException. Every child field is typed as a plain View, so callers cast to
 * the concrete widget they need.
 */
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
 * View binding for layout cabinet_settings.
 */
public final class CabinetSettingsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View whatever widget the layout declares, so a cast to the wrong type fails only at
   * the caller.
   */
  @NonNull
  public final View button;

  @NonNull
  public final View textView;

  @NonNull
  public final View button2;

  @NonNull
  public final View content;

  @NonNull
  public final View container;

  @NonNull
  public final View delimiter;

  @NonNull
  public final View progressBar;

  /**
   * rv and recyclerView2 through recyclerView7 are seven separate views with their own ids;
   * nothing here groups them.
   */
  @NonNull
  public final View rv;

  @NonNull
  public final View recyclerView2;

  @NonNull
  public final View recyclerView3;

  @NonNull
  public final View recyclerView4;

  @NonNull
  public final View recyclerView5;

  @NonNull
  public final View recyclerView6;

  @NonNull
  public final View recyclerView7;

  @NonNull
  public final View sphereText;

  @NonNull
  public final View topDivider;

  /**
   * Parameter order matches both the field order and the order of lookups in bind, and the
   * arguments are positional, so a view added to one of these must be added at the same position
   * in the others or later arguments shift.
   */
  public CabinetSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View button, @NonNull View textView, @NonNull View button2, @NonNull View content, @NonNull View container, @NonNull View delimiter, @NonNull View progressBar, @NonNull View rv, @NonNull View recyclerView2, @NonNull View recyclerView3, @NonNull View recyclerView4, @NonNull View recyclerView5, @NonNull View recyclerView6, @NonNull View recyclerView7, @NonNull View sphereText, @NonNull View topDivider) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.button2 = button2;
    this.content = content;
    this.container = container;
    this.delimiter = delimiter;
    this.progressBar = progressBar;
    this.rv = rv;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.recyclerView5 = recyclerView5;
    this.recyclerView6 = recyclerView6;
    this.recyclerView7 = recyclerView7;
    this.sphereText = sphereText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CabinetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabinetSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; attaching it afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cabinet_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabinetSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id on the
    // first missing view. For example, if text_view is absent, button has already passed, and the
    // message names text_view whatever else is missing after it.
    missingId: {
      id = R.id.button;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text_view;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.button2;
      View button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv;
      View rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Lookups check only presence, not widget type, since every local here is a plain View.
      id = R.id.recycler_view2;
      View recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view3;
      View recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.recycler_view4;
      View recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.recycler_view5;
      View recyclerView5 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView5 == null) {
        break missingId;
      }

      id = R.id.recycler_view6;
      View recyclerView6 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView6 == null) {
        break missingId;
      }

      id = R.id.recycler_view7;
      View recyclerView7 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView7 == null) {
        break missingId;
      }

      id = R.id.sphere_text;
      View sphereText = ViewBindings.findChildViewById(rootView, id);
      if (sphereText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the cabinet_settings root is not a
      // ConstraintLayout.
      return new CabinetSettingsBinding((ConstraintLayout) rootView, button, textView, button2, content, container, delimiter, progressBar, rv, recyclerView2, recyclerView3, recyclerView4, recyclerView5, recyclerView6, recyclerView7, sphereText, topDivider);
    }
    // getResourceName turns the failing numeric id into its resource name for the message; it
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
