/*
 * Binds message_item, a LinearLayout root with one required TextView, articleTextView. Unlike most
 * bindings here it has only the three-argument inflate, so callers must pass a parent or null and
 * the attach flag. bind looks up the child and throws at once when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout message_item.
 */
public final class MessageItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView articleTextView;

  public MessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView articleTextView) {
    this.rootView = rootView;
    this.articleTextView = articleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to one shared error path. id keeps the ID that was
    // last tried, so the exception names the missing view, here articleTextView.
    missingId: {
      id = R.id.articleTextView;
      TextView articleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTextView == null) {
        break missingId;
      }
      return new MessageItemBinding((LinearLayout) rootView, articleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
