/*
 * Binds the item_avatar layout under a FrameLayout root. It covers eleven child views: an icon, an
 * image and a thumbnail, six text views, a badge and a nested list. Both inflate overloads end in
 * bind. bind looks the views up by R.id in declaration order and leaves a labelled block at the
 * first missing one, throwing a NullPointerException that names it. Otherwise it constructs the
 * binding with every view set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_avatar.
 */
public final class ItemAvatarBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id. Only the ImageView,
   * TextView and RecyclerView fields restrict the class.
   */
  @NonNull
  public final View thumbnail;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView checkedText;

  @NonNull
  public final TextView price;

  @NonNull
  public final View badge;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  /**
   * A RecyclerView nested inside a list item. The binding sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView description;

  /**
   * Stores the views as given. bind is the path that has checked each one exists.
   */
  public ItemAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull View thumbnail, @NonNull TextView count, @NonNull TextView subtitle, @NonNull TextView checkedText, @NonNull TextView price, @NonNull View badge, @NonNull TextView title, @NonNull ImageView image, @NonNull RecyclerView list, @NonNull TextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.count = count;
    this.subtitle = subtitle;
    this.checkedText = checkedText;
    this.price = price;
    this.badge = badge;
    this.title = title;
    this.image = image;
    this.list = list;
    this.description = description;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When given, parent is used only for layout params. Attaching is left to addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break the error path knows which view was
    // absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      View thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.checked_text;
      TextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the item layout's root is not a FrameLayout.
      return new ItemAvatarBinding((FrameLayout) rootView, icon, thumbnail, count, subtitle, checkedText, price, badge, title, image, list, description);
    }
    // For example, if the image lookup fails, the eight lookups before it have succeeded, id holds
    // R.id.image, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
