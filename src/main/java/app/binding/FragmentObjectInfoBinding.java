/*
 * Binds fragment_object_info: a RecyclerView list and a message TextView under a ConstraintLayout
 * root. inflate creates the views and passes the root to bind, which looks up list and then
 * message_text, and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_object_info.
 */
public final class FragmentObjectInfoBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView messageText;

  public FragmentObjectInfoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.list = list;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root; attaching is done below, and
    // with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_object_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and reaches the throw, with id still holding the missing
    // view's id.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentObjectInfoBinding((ConstraintLayout) rootView, list, messageText);
    }
    // getResourceName gives the package:id/name form; for example, a missing message_text yields a
    // message ending in ':id/message_text'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
