/*
 * Binds screen_start: a ViewPager2, a CircleIndicator3, two plain views named title and badge, and
 * a next_button text, all under a FrameLayout root. inflate builds the tree and hands the root to
 * bind. bind resolves the five children in a fixed order and throws naming the first one missing.
 * The pager and indicator are kept as separate fields, and this class does not connect them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.weltevik.managetogether.R;
import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding for layout screen_start (the onboarding pager of HowToActivity).
 */
public final class ScreenStartBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final CircleIndicator3 indicator;

  /** The "next" button; its label is nextButton. */
  @NonNull
  public final View title;

  @NonNull
  public final TextView nextButton;

  /** "Skip": closes the onboarding. */
  @NonNull
  public final View badge;

  public ScreenStartBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager, @NonNull CircleIndicator3 indicator, @NonNull View title, @NonNull TextView nextButton, @NonNull View badge) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
    this.title = title;
    this.nextButton = nextButton;
    this.badge = badge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated FrameLayout as the result; with true the parent would be returned
    // and bound instead.
    View root = inflater.inflate(R.layout.screen_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenStartBinding bind(@NonNull View rootView) {
    // Set before each lookup for the error message. For example, if the pager is found but
    // indicator is not, the message names indicator and the last three ids are not checked.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      // title and badge are looked up as plain View, so any view type in the layout satisfies
      // them; callers needing widget methods must cast.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      // The root must be a FrameLayout; another type throws ClassCastException.
      return new ScreenStartBinding((FrameLayout) rootView, pager, indicator, title, nextButton, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
