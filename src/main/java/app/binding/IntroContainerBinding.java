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
 * View binding for layout activity_send_problem.
 */
public final class IntroContainerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View imageViewToolbar;

  @NonNull
  public final View ivTelegram;

  @NonNull
  public final View layScrollContentBinding;

  @NonNull
  public final View drawerLayout;

  @NonNull
  public final View navView;

  public IntroContainerBinding(@NonNull ConstraintLayout rootView, @NonNull View imageViewToolbar, @NonNull View ivTelegram, @NonNull View layScrollContentBinding, @NonNull View drawerLayout, @NonNull View navView) {
    this.rootView = rootView;
    this.imageViewToolbar = imageViewToolbar;
    this.ivTelegram = ivTelegram;
    this.layScrollContentBinding = layScrollContentBinding;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_toolbar;
      View imageViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbar == null) {
        break missingId;
      }

      id = R.id.iv_telegram;
      View ivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.lay_scroll_content_binding;
      View layScrollContentBinding = ViewBindings.findChildViewById(rootView, id);
      if (layScrollContentBinding == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      View drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      View navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      return new IntroContainerBinding((ConstraintLayout) rootView, imageViewToolbar, ivTelegram, layScrollContentBinding, drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
