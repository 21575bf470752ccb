/*
 * Holds typed references to the filter_messages layout: a subject TextView and a title TextView
 * under a LinearLayout root. inflate builds the tree and bind finds both text views by ID. bind
 * fails with a NullPointerException that names the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout filter_messages.
 */
public final class FilterMessagesBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subjectView;

  @NonNull
  public final TextView titleView;

  public FilterMessagesBinding(@NonNull LinearLayout rootView, @NonNull TextView subjectView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.subjectView = subjectView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are integer literals rather than R.id references. They match only while the
      // generated resource IDs keep exactly these values.
      id = 2131363031;
      TextView subjectView = ViewBindings.findChildViewById(rootView, id);
      if (subjectView == null) {
        break missingId;
      }

      id = 2131363256;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root.
      return new FilterMessagesBinding((LinearLayout) rootView, subjectView, titleView);
    }
    // If a literal ID does not belong to these resources, getResourceName throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
