/*
 * Binds the fragment_external_system_scan layout: a bottom button, a flash image button, a
 * progress bar and a plain scanner view under a ConstraintLayout root. inflate creates the view
 * without attaching it and passes it to bind. bind looks the children up in a fixed order and
 * either returns an instance with all fields set or throws, naming the first missing id.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_external_system_scan.
 */
public final class FragmentExternalSystemScanBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bottomButton;

  /**
   * Found only as a plain View. Callers that need a specific scanner widget type must cast it.
   */
  @NonNull
  public final View scanner;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentExternalSystemScanBinding(@NonNull ConstraintLayout rootView, @NonNull Button bottomButton, @NonNull View scanner, @NonNull ImageButton flashButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.scanner = scanner;
    this.flashButton = flashButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalSystemScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalSystemScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself. parent, if
    // given, supplies only layout params.
    View root = inflater.inflate(R.layout.fragment_external_system_scan, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalSystemScanBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the lookup that returned
    // null, which the exception then reports.
    missingId: {
      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.scanner;
      View scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentExternalSystemScanBinding((ConstraintLayout) rootView, bottomButton, scanner, flashButton, progressBar);
    }
    // Turns the missing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
