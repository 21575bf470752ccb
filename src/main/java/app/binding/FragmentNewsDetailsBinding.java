/*
 * Holds the views of the news detail screen: a header with a close control, a content area, an
 * image, a separator, and the date, title and body texts. The class has no inflate or bind of its
 * own, so an instance exists only once a caller passes every view to the constructor, and getRoot
 * returns the ConstraintLayout given there.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_news_details; DetailBindingFactory binds it.
 */
public final class FragmentNewsDetailsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Several fields are typed only as View, so callers must cast them to use anything beyond the
   * View API.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  public FragmentNewsDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView, @NonNull View closeButton, @NonNull View contentLayout, @NonNull ImageView imageView, @NonNull View separatorView, @NonNull TextView dateText, @NonNull TextView titleText, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.separatorView = separatorView;
    this.dateText = dateText;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
