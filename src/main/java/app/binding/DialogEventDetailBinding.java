/*
 * Binds the event-detail dialog layout. Both inflate overloads end in bind, which looks up
 * twenty-four required children of the root in a fixed order. bind stops at the first absent child
 * and reports its resource name; otherwise it passes all of them to the constructor. Every child
 * is held as a plain View, so callers cast to the widget type they need, and getRoot returns the
 * root cast to ConstraintLayout.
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
 * View binding for layout dialog_event_detail.
 */
public final class DialogEventDetailBinding implements ViewBinding {

  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, like every child field here, so button or text methods need a cast by
   * the caller. That cast fails at run time if the layout uses a different widget type.
   */
  @NonNull
  public final View btnClose;

  @NonNull
  public final View btnExpand;

  @NonNull
  public final View btnFavorite;

  @NonNull
  public final View btnCollapse;

  @NonNull
  public final View btnRequest;

  @NonNull
  public final View btnRegistration;

  @NonNull
  public final View btnReview;

  @NonNull
  public final View btnMore;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final View headerToolbar;

  @NonNull
  public final View headerContent;

  @NonNull
  public final View infoLayout;

  @NonNull
  public final View infoFooterContainer;

  @NonNull
  public final View viewPager;

  @NonNull
  public final View loadingProgressBar;

  @NonNull
  public final View tabLayout;

  @NonNull
  public final View recyclerView;

  /**
   * Held as View like the other text fields, so setting text first needs a cast to the widget
   * class the layout actually uses.
   */
  @NonNull
  public final View titleTextView;

  @NonNull
  public final View addressTextView;

  @NonNull
  public final View busyTextView;

  @NonNull
  public final View ddateTextView;

  @NonNull
  public final View shortTextView;

  @NonNull
  public final View multiDayTextView;

  @NonNull
  public final View timeTextView;

  /**
   * Every parameter after rootView has type View, so the compiler cannot catch two swapped
   * arguments. The order here must match the constructor call at the end of bind one for one.
   */
  public DialogEventDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View btnClose, @NonNull View btnExpand, @NonNull View btnFavorite, @NonNull View btnCollapse, @NonNull View btnRequest, @NonNull View btnRegistration, @NonNull View btnReview, @NonNull View btnMore, @NonNull View headerLayout, @NonNull View headerToolbar, @NonNull View headerContent, @NonNull View infoLayout, @NonNull View infoFooterContainer, @NonNull View viewPager, @NonNull View loadingProgressBar, @NonNull View tabLayout, @NonNull View recyclerView, @NonNull View titleTextView, @NonNull View addressTextView, @NonNull View busyTextView, @NonNull View ddateTextView, @NonNull View shortTextView, @NonNull View multiDayTextView, @NonNull View timeTextView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnExpand = btnExpand;
    this.btnFavorite = btnFavorite;
    this.btnCollapse = btnCollapse;
    this.btnRequest = btnRequest;
    this.btnRegistration = btnRegistration;
    this.btnReview = btnReview;
    this.btnMore = btnMore;
    this.headerLayout = headerLayout;
    this.headerToolbar = headerToolbar;
    this.headerContent = headerContent;
    this.infoLayout = infoLayout;
    this.infoFooterContainer = infoFooterContainer;
    this.viewPager = viewPager;
    this.loadingProgressBar = loadingProgressBar;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.addressTextView = addressTextView;
    this.busyTextView = busyTextView;
    this.ddateTextView = ddateTextView;
    this.shortTextView = shortTextView;
    this.multiDayTextView = multiDayTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent for layout params but attachToParent false, so the result is
    // the inflated root rather than the parent. When attachToParent is true, parent must be
    // non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.dialog_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, the code below can still
    // read which lookup failed.
    int id;
    missingId: {
      // The ids in this method are plain int values; each must equal the id the layout assigns to
      // that view. Nothing here checks this beyond the null test.
      id = 2131361902;
      // findChildViewById returns null when no view under the root has this id, and that null
      // triggers the break.
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = 2131361922;
      View btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = 2131361936;
      View btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = 2131361984;
      View btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = 2131361997;
      View btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = 2131361998;
      View btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = 2131362011;
      View btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = 2131362049;
      View btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = 2131362143;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362157;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }

      id = 2131362158;
      View headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = 2131362182;
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362530;
      View infoFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoFooterContainer == null) {
        break missingId;
      }

      id = 2131362706;
      View viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131362731;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = 2131362907;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362944;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The text views are searched after the button, header and pager views, so when several
      // views are absent, only the first in this order is reported.
      id = 2131362982;
      View titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = 2131363001;
      View addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = 2131363007;
      View busyTextView = ViewBindings.findChildViewById(rootView, id);
      if (busyTextView == null) {
        break missingId;
      }

      id = 2131363031;
      View ddateTextView = ViewBindings.findChildViewById(rootView, id);
      if (ddateTextView == null) {
        break missingId;
      }

      // The last three lookups use R.id constants; findChildViewById handles them the same way as
      // the int values above.
      id = R.id.short_text_view;
      View shortTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortTextView == null) {
        break missingId;
      }

      id = R.id.multi_day_text_view;
      View multiDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiDayTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      View timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }
      // Reached only when all twenty-four lookups found a view, so every field of the result is
      // non-null.
      return new DialogEventDetailBinding((ConstraintLayout) rootView, btnClose, btnExpand, btnFavorite, btnCollapse, btnRequest, btnRegistration, btnReview, btnMore, headerLayout, headerToolbar, headerContent, infoLayout, infoFooterContainer, viewPager, loadingProgressBar, tabLayout, recyclerView, titleTextView, addressTextView, busyTextView, ddateTextView, shortTextView, multiDayTextView, timeTextView);
    }
    // getResourceName turns the int id of the failed lookup back into its full resource name for
    // the message. For example, a missing short_text_view is reported by that entry name rather
    // than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on every field of a
    // returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
