/*
 * Binds the search dialog layout: a container, a text input, clear and close image buttons, an
 * empty-result label and a results list. Both inflate overloads pass the inflated root to bind.
 * bind looks up the six children in order and throws for the first one missing; otherwise it hands
 * them to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_search.
 */
public final class DialogSearchBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView tvNoMessages;

  @NonNull
  public final RecyclerView resultRecyclerView;

  public DialogSearchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dialogContainer,
      @NonNull EditText searchInput, @NonNull ImageButton clearButton, @NonNull ImageButton closeButton,
      @NonNull TextView tvNoMessages, @NonNull RecyclerView resultRecyclerView) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.tvNoMessages = tvNoMessages;
    this.resultRecyclerView = resultRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params and returns the
    // inflated root itself. When attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id holding the first
    // missing view. For example, if clearButton is absent, closeButton and the later views are
    // never searched, and clearButton's name appears in the message.
    missingId: {
      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }
      id = R.id.searchInput;
      // The view under R.id.searchInput must be an EditText; another widget type fails with
      // ClassCastException at this assignment rather than taking the missing-view path.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.tvNoMessages;
      TextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessages == null) {
        break missingId;
      }
      id = R.id.resultRecyclerView;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; any other root throws ClassCastException here.
      return new DialogSearchBinding((ConstraintLayout) rootView, dialogContainer, searchInput, clearButton,
          closeButton, tvNoMessages, resultRecyclerView);
    }
    // getResourceName maps the failed int id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
