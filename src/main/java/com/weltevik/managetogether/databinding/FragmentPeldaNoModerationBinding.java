/*
 * Binds the pelda_no_moderation layout: a ViewPager, a TabLayout, an ImageView and a TextView
 * under a ConstraintLayout root. inflate builds R.layout.fragment_pelda_no_moderation and calls
 * bind. bind checks view_pager, sliding_tab_layout, iv_back and tv_name in that order and throws
 * on the first absent id.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_pelda_no_moderation.
 */
public final class FragmentPeldaNoModerationBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only held here. Nothing in this class sets an adapter or connects the pager to
   * slidingTabLayout.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout slidingTabLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvName;

  public FragmentPeldaNoModerationBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager viewPager, @NonNull TabLayout slidingTabLayout, @NonNull ImageView ivBack, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.slidingTabLayout = slidingTabLayout;
    this.ivBack = ivBack;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeldaNoModerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeldaNoModerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching is left to addView, which needs
    // parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pelda_no_moderation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeldaNoModerationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view whose search returned null.
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      TabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // Runs only when all four views were found; the root must also be a ConstraintLayout or the
      // cast throws.
      return new FragmentPeldaNoModerationBinding((ConstraintLayout) rootView, viewPager, slidingTabLayout, ivBack, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
