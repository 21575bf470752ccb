/*
 * Binds an included category-selection block: a next button, a send button and an error text. It
 * offers only bind, for a view tree inflated elsewhere. bind looks up the three children in order
 * and throws on the first missing one, naming it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout include_select_category.
 */
public final class IncludeSelectCategoryBinding implements ViewBinding {

  /**
   * Typed as ViewGroup, so bind's cast accepts any container root.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final Button bNext;

  @NonNull
  public final Button bSend;

  @NonNull
  public final TextView tvError;

  public IncludeSelectCategoryBinding(@NonNull ViewGroup rootView, @NonNull Button bNext, @NonNull Button bSend, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.bSend = bSend;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSelectCategoryBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id whose lookup failed, which the message below needs.
    missingId: {
      id = R.id.b_next;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }
      id = R.id.b_send;
      Button bSend = ViewBindings.findChildViewById(rootView, id);
      if (bSend == null) {
        break missingId;
      }
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }
      // Reached only when all three views exist.
      return new IncludeSelectCategoryBinding((ViewGroup) rootView, bNext, bSend, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
