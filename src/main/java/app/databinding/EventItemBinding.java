/*
 * Binds the event_item layout to typed view fields. Every inflate overload ends in the
 * three-argument one, which inflates the layout and passes its root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when all ten are found. The
 * first missing view stops the lookup and is reported by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout event_item.
 */
public final class EventItemBinding implements ViewBinding {

  /**
   * The layout's root, returned by getRoot; bind casts the given view to FrameLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageEvent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView likeCount;

  public EventItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageEvent, @NonNull ProgressBar progress, @NonNull Button buttonAdd, @NonNull LinearLayout actions, @NonNull TextView date, @NonNull LinearLayout tagsContainer, @NonNull TextView tags, @NonNull TextView title, @NonNull TextView place, @NonNull TextView likeCount) {
    this.rootView = rootView;
    this.imageEvent = imageEvent;
    this.progress = progress;
    this.buttonAdd = buttonAdd;
    this.actions = actions;
    this.date = date;
    this.tagsContainer = tagsContainer;
    this.tags = tags;
    this.title = title;
    this.place = place;
    this.likeCount = likeCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // LayoutInflater returns the parent instead of the inflated root when it attaches, so
    // inflation never attaches here. The root is added to the parent afterwards, which keeps bind
    // working on the layout's own root view.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and getting through
    // every lookup returns from inside the block.
    missingId: {
      id = R.id.image_event;
      // A null result means no view with this id exists under the root.
      ImageView imageEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageEvent == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.button_add;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }
      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }
      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded.
      return new EventItemBinding((FrameLayout) rootView, imageEvent, progress, buttonAdd, actions, date, tagsContainer, tags, title, place, likeCount);
    }
    // getResourceName gives the id in package:type/name form, so a missing date view is reported
    // ending in :id/date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind give either a complete binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
