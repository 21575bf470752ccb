/*
 * Holds direct references to the eight views of the item_co_author layout: a FrameLayout root with
 * an avatar image, title and subtitle texts, three plain views and a rating bar. Callers look each
 * view up once instead of on every use. A caller either inflates the layout, which ends in bind,
 * or calls bind on a root that is already inflated. bind checks the children in a fixed order and
 * stops at the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_co_author.
 */
public final class ItemCoAuthorBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View badge;

  @NonNull
  public final View divider;

  @NonNull
  public final View extra;

  @NonNull
  public final RatingBar rating;

  public ItemCoAuthorBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar, @NonNull TextView title, @NonNull TextView subtitle, @NonNull View badge, @NonNull View divider, @NonNull View extra, @NonNull RatingBar rating) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
    this.divider = divider;
    this.extra = extra;
    this.rating = rating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and addView below does the
    // attaching. As a result, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_co_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block. id then still holds the id that failed,
    // and the code after the block turns it into the error message.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.extra;
      View extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed. The inflated root must be a FrameLayout, or
      // the cast throws ClassCastException.
      return new ItemCoAuthorBinding((FrameLayout) rootView, avatar, title, subtitle, badge, divider, extra, rating);
    }
    // Example: if avatar and title are found but subtitle is not, id equals R.id.subtitle here.
    // The message then carries subtitle's full resource name, and badge and later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
