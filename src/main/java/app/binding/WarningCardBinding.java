/*
 * Gives typed access to the views of the warning_card layout: a FrameLayout root holding a
 * container, an icon, a content block, a text and an action button. inflate builds the layout,
 * adds it to a parent when asked, and hands the root to bind. bind finds the five children by R.id
 * in order and passes them to the constructor. The root is stored twice, as rootView for getRoot
 * and as warningRoot, and a missing child ends binding with a NullPointerException that names its
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout warning_card.
 */
public final class WarningCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /** The card itself (its root view), which the screen shows and hides. */
  @NonNull
  public final FrameLayout warningRoot;

  @NonNull
  public final LinearLayout warningContainer;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final LinearLayout warningContent;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final AppCompatButton warningAction;

  /**
   * Both root fields receive the same view, so showing or hiding warningRoot is the same as
   * showing or hiding getRoot().
   */
  public WarningCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout warningContainer, @NonNull ImageView warningIcon, @NonNull LinearLayout warningContent, @NonNull TextView warningText, @NonNull AppCompatButton warningAction) {
    this.rootView = rootView;
    this.warningRoot = rootView;
    this.warningContainer = warningContainer;
    this.warningIcon = warningIcon;
    this.warningContent = warningContent;
    this.warningText = warningText;
    this.warningAction = warningAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added by hand afterwards, so
    // bind gets the card's own root rather than the parent.
    View root = inflater.inflate(R.layout.warning_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningCardBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here with id still set to that view, which skips the
    // return. Only in that case are the last two lines reached.
    missingId: {
      id = R.id.warning_container;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_content;
      LinearLayout warningContent = ViewBindings.findChildViewById(rootView, id);
      if (warningContent == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warning_action;
      AppCompatButton warningAction = ViewBindings.findChildViewById(rootView, id);
      if (warningAction == null) {
        break missingId;
      }

      return new WarningCardBinding((FrameLayout) rootView, warningContainer, warningIcon, warningContent, warningText, warningAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
