/*
 * Binds a web page screen's title, web view, back control and progress bar into one object.
 * inflate builds the layout and passes its root to bind, which looks up the four views in order
 * and creates the binding only if all are found, otherwise throwing with the name of the first
 * missing id. The root must be a ConstraintLayout.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_garla_nor_web.
 */
public final class FragmentGarlaNorWebBinding implements ViewBinding {

  /**
   * The layout's root, the view passed to bind, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * Plain View, so any widget with this id is accepted as the back control.
   */
  @NonNull
  public final View back;

  /** Shown while a page loads. */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the views without checks, so a caller other than bind must pass non-null views from one
   * tree.
   */
  public FragmentGarlaNorWebBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull WebView webView, @NonNull View back, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.title = title;
    this.webView = webView;
    this.back = back;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarlaNorWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarlaNorWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root bind needs, while parent
    // can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_garla_nor_web, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarlaNorWebBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Cast to WebView, so a view with this id of another class throws ClassCastException rather
      // than reaching the null check.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentGarlaNorWebBinding((ConstraintLayout) rootView, title, webView, back, progressBar);
    }
    // Example: if only progressBar is missing, id is left as R.id.progressBar and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
