/*
 * Holds typed references to the views of the card_event layout so callers reach them without
 * repeated lookups. Every inflate overload ends in the three-argument form, which builds the view
 * tree and hands it to bind. bind finds each required child by id. It either returns a binding
 * holding all ten children plus the CardView root, or throws naming the first id it could not
 * find. The binding stores references only.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout card_event.
 */
public final class CardBinding implements ViewBinding {

  /**
   * Named root rather than rootView; it is the same object getRoot returns, the layout's top view
   * cast to CardView.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView likeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView periodView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final TextView placeView;

  @NonNull
  public final FrameLayout placeholderContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final TextView tagsView;

  public CardBinding(@NonNull CardView root, @NonNull TextView likeView, @NonNull TextView nameView, @NonNull TextView periodView, @NonNull ImageView photo, @NonNull FrameLayout photoContainer, @NonNull TextView placeView, @NonNull FrameLayout placeholderContainer, @NonNull ProgressBar progress, @NonNull LinearLayout tagsContainer, @NonNull TextView tagsView) {
    this.root = root;
    this.likeView = likeView;
    this.nameView = nameView;
    this.periodView = periodView;
    this.photo = photo;
    this.photoContainer = photoContainer;
    this.placeView = placeView;
    this.placeholderContainer = placeholderContainer;
    this.progress = progress;
    this.tagsContainer = tagsContainer;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the new view gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and that root is what bind needs. Parent is still passed so the root's layout params
    // are generated for it.
    View root = inflater.inflate(R.layout.card_event, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after an early exit from the labeled block it still names the
    // missing view.
    int id;
    missingId: {
      id = R.id.like_view;
      // findChildViewById searches beneath rootView's children, not rootView itself, and returns
      // null if nothing matches or rootView is not a ViewGroup. A match of another class throws
      // ClassCastException at this assignment.
      TextView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.period_view;
      TextView periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_container;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.place_view;
      TextView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      FrameLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tags_view;
      TextView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new CardBinding((CardView) rootView, likeView, nameView, periodView, photo, photoContainer, placeView, placeholderContainer, progress, tagsContainer, tagsView);
    }
    // Turns the numeric id back into its resource name for the message. For example, a card
    // lacking like_view stops at the first check and reports that id, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
