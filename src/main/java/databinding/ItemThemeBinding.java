/*
 * Binds one theme row from the item_theme layout: a FrameLayout root holding the theme's text and
 * an action button. inflate creates the row and passes it to bind. bind checks theme_text and then
 * action_button, constructing the binding only when both exist. Otherwise it throws a
 * NullPointerException with the resource name of the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_theme.
 */
public final class ItemThemeBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final Button actionButton;

  public ItemThemeBinding(@NonNull FrameLayout rootView, @NonNull TextView themeText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.themeText = themeText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params for the row root without being attached here, so the
    // returned view is always the row itself.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup. If theme_text is present and action_button is absent, id
    // is R.id.action_button at the break, so the message names action_button rather than
    // theme_text.
    missingId: {
      id = R.id.theme_text;
      TextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The row's root must be a FrameLayout for this cast to succeed.
      return new ItemThemeBinding((FrameLayout) rootView, themeText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
