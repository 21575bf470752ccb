/*
 * Binds the card_vertical_2 layout. inflate builds the views, and bind finds its five required
 * child views by ID and returns them together with the FrameLayout root. bind throws if any one of
 * them is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout card_vertical_2.
 */
public final class CardVertical2Binding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final TextView tertiary;

  @NonNull
  public final ImageView extra;

  @NonNull
  public final TextView quaternary;

  @NonNull
  public final TextView label;

  public CardVertical2Binding(@NonNull FrameLayout rootView, @NonNull TextView secondary, @NonNull TextView tertiary, @NonNull ImageView extra, @NonNull TextView quaternary, @NonNull TextView label) {
    this.rootView = rootView;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.extra = extra;
    this.quaternary = quaternary;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVertical2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVertical2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent, and bind
    // would then search the wrong view. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.card_vertical_2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVertical2Binding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. After a break out of the labeled block, it
    // names the first view that was not found.
    int id;
    missingId: {
      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.tertiary;
      TextView tertiary = ViewBindings.findChildViewById(rootView, id);
      if (tertiary == null) {
        break missingId;
      }

      id = R.id.extra;
      ImageView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.quaternary;
      TextView quaternary = ViewBindings.findChildViewById(rootView, id);
      if (quaternary == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // The root must be a FrameLayout, otherwise the cast throws a ClassCastException.
      return new CardVertical2Binding((FrameLayout) rootView, secondary, tertiary, extra, quaternary, label);
    }
    // getResourceName gives the full "package:type/entry" name, which makes the error message
    // identify the layout ID exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
