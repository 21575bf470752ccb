/*
 * Binds the footer include of the problem form steps from a view that is already inflated. There
 * is no inflate method and the constructor is private, so instances come only from bind, called on
 * a view found by a parent binding such as FragmentProblemThemeBinding. bind checks errorText,
 * skipButton and nextButton in that order and throws a NullPointerException naming the first one
 * missing.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_problem_footer (the next/skip footer of the problem form steps).
 */
public final class ItemProblemFooterBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button nextButton;

  /**
   * Private, so bind is the only way to create one, and every instance holds all three views.
   */
  private ItemProblemFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull Button skipButton, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The footer's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemProblemFooterBinding((LinearLayout) rootView, errorText, skipButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
