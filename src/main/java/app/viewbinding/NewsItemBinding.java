/*
 * Binds the news_item layout to typed fields. The inflate overloads inflate the layout and pass
 * its root to bind, which finds each required child by id and builds the binding. If any child is
 * missing, bind throws a NullPointerException that names the id it failed on. getRoot returns the
 * inflated root FrameLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout news_item.
 */
public final class NewsItemBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so the view with id png can be of any widget class.
   */
  @NonNull
  public final View png;

  public NewsItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ImageView image, @NonNull TextView body, @NonNull TextView title, @NonNull View png) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.body = body;
    this.title = title;
    this.png = png;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so the returned root is the layout's own
    // FrameLayout and not the parent. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. For example,
    // if body is absent, id is R.id.body when the block exits.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.png;
      View png = ViewBindings.findChildViewById(rootView, id);
      if (png == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, so a root of another class throws ClassCastException.
      return new NewsItemBinding((FrameLayout) rootView, container, image, body, title, png);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
