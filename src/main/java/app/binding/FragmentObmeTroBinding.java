/*
 * Holds the views of fragment_obme_tro, most typed only as View, plus a RecyclerView and a
 * FrameLayout root. inflate builds the layout and passes the root to bind. bind does no lookups of
 * its own and returns whatever ObmeTroBindingFactory.BINDER produces for that root, so any check
 * for absent views happens there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_obme_tro.
 */
public final class FragmentObmeTroBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as View, like most fields here, so callers must cast to reach widget-specific methods;
   * getEmptyView returns this same object.
   */
  @NonNull
  public final View imageView;

  @NonNull
  public final View button;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View imageButton;

  @NonNull
  public final View progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View titleView;

  /** The picture shown while the category list is empty. */
  @NonNull
  public View getEmptyView() {
    return imageView;
  }

  /**
   * Fields are set only here, from the arguments as given, with no checks.
   */
  public FragmentObmeTroBinding(@NonNull FrameLayout rootView, @NonNull View imageView, @NonNull View button, @NonNull View dividerView, @NonNull View imageButton, @NonNull View progressBar, @NonNull RecyclerView recyclerView, @NonNull View titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.button = button;
    this.dividerView = dividerView;
    this.imageButton = imageButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObmeTroBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied as layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObmeTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root; with attachToParent true a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_obme_tro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The views as the screen's own binder (ObmeTroBindingFactory) looks them up. */
  @NonNull
  public static FragmentObmeTroBinding bind(@NonNull View rootView) {
    // The result of bind, and so of inflate, depends entirely on BINDER. An exception it throws
    // propagates through inflate after the root has already been added to parent when
    // attachToParent is true.
    return app.obmetro.ObmeTroBindingFactory.BINDER.invoke(rootView);
  }
}
