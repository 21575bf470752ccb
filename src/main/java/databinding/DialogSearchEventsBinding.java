/*
 * Gives typed access to the views of the events search dialog layout. All three inflate overloads
 * end in the three-argument one, which builds the tree and passes the root to bind. bind resolves
 * the seven child views one after another and calls the constructor only when every one is
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_search_events.
 */
public final class DialogSearchEventsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  public DialogSearchEventsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentLayout, @NonNull RecyclerView eventsList, @NonNull EditText searchInput, @NonNull Button clearButton, @NonNull Button closeButton, @NonNull ProgressBar progressBar, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.eventsList = eventsList;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored, because there is no container
    // type to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent is used only to build layout params; the root is never added to it here.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogSearchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false for the inflater itself, so the returned view is the layout
    // root. Attaching, when asked for, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchEventsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit for every missing view. For example, if events_list
    // is absent, content_layout is found, id is set to R.id.events_list, that lookup returns null,
    // and the break carries R.id.events_list to the message below.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.events_list;
      RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new DialogSearchEventsBinding((ConstraintLayout) rootView, contentLayout, eventsList, searchInput, clearButton, closeButton, progressBar, messageText);
    }
    // getResourceName gives the package:id/name form of the id for the message, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
