/*
 * Binds the item_header layout: a FrameLayout root with header and title texts, two plain views
 * named bar and indicator, and a FrameLayout found by root_layout. All three inflate overloads end
 * in bind. bind checks the five ids in order and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_header.
 */
public final class ItemHeaderBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final View bar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View indicator;

  /**
   * Comes from the lookup of id root_layout, whereas rootView is the very view passed to bind.
   * Code that needs the inflated root should use rootView or getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public ItemHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView header, @NonNull View bar, @NonNull TextView title, @NonNull View indicator, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.header = header;
    this.bar = bar;
    this.title = title;
    this.indicator = indicator;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Takes layout params from parent but leaves attaching to the caller.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation. With attachToParent true, addView attaches the view, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was tried. That id
    // names the missing view below.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      // The root passed to bind must be a FrameLayout for this cast.
      return new ItemHeaderBinding((FrameLayout) rootView, header, bar, title, indicator, rootLayout);
    }
    // Example: header, bar and title are found but indicator is missing. Then id is
    // R.id.indicator, root_layout is never looked up, and the message carries indicator's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
