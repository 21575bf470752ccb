/*
 * Binds the item_draft layout: a FrameLayout root with nine required children, among them title,
 * subtitle, price and badge texts, a favorite icon, a photo, two containers and a secondary
 * button. Both inflate overloads share one path through bind. bind checks the ids in the order
 * title, container, favorite_icon, photo, price, badge, subtitle, item_container,
 * secondary_button. It returns a binding only when all nine are found, and otherwise throws at the
 * first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_draft.
 */
public final class ItemDraftBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  /**
   * Holds the view with id badge; bind requires it to be a TextView, so text can be set on it
   * directly.
   */
  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView subtitle;

  /**
   * Found by the lookup of id item_container, whereas rootView is the very view passed to bind.
   * Code that needs the layout root should use rootView or getRoot.
   */
  @NonNull
  public final FrameLayout itemContainer;

  /**
   * The secondary_button view must be a Button or a subclass of it.
   */
  @NonNull
  public final Button secondaryButton;

  public ItemDraftBinding(@NonNull FrameLayout rootView, @NonNull TextView title, @NonNull LinearLayout container, @NonNull ImageView favoriteIcon, @NonNull ImageView photo, @NonNull TextView price, @NonNull TextView badge, @NonNull TextView subtitle, @NonNull FrameLayout itemContainer, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.favoriteIcon = favoriteIcon;
    this.photo = photo;
    this.price = price;
    this.badge = badge;
    this.subtitle = subtitle;
    this.itemContainer = itemContainer;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. With attachToParent true, addView attaches the view, so a null parent
    // then throws.
    View root = inflater.inflate(R.layout.item_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at the failing id, so the later ids are not
    // searched.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.item_container;
      FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed. The root must be a FrameLayout for the cast to
      // hold.
      return new ItemDraftBinding((FrameLayout) rootView, title, container, favoriteIcon, photo, price, badge, subtitle, itemContainer, secondaryButton);
    }
    // Example: with title and container present but favorite_icon absent, id is
    // R.id.favorite_icon. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
