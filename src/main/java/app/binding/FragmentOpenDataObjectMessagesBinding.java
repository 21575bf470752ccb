/*
 * Binds fragment_open_data_object_messages: a ProgressBar called network and a RecyclerView inside
 * a FrameLayout root. inflate creates the layout and hands its root to bind, which looks up
 * network and then recycler_view, and either builds the binding or throws naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_open_data_object_messages.
 */
public final class FragmentOpenDataObjectMessagesBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar network;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentOpenDataObjectMessagesBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar network, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.network = network;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenDataObjectMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenDataObjectMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attaching happens below, and
    // a null parent throws there if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_open_data_object_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenDataObjectMessagesBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when both views are absent: network is tried
    // first.
    missingId: {
      id = R.id.network;
      ProgressBar network = ViewBindings.findChildViewById(rootView, id);
      if (network == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new FragmentOpenDataObjectMessagesBinding((FrameLayout) rootView, network, recyclerView);
    }
    // The message carries the full resource name, for example ending in ':id/recycler_view'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
