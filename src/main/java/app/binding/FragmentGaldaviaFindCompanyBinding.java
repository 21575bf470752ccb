/*
 * Gives typed access to the search, comment and button views of the fragment_galdavia_find_company
 * layout. Both inflate overloads end in bind, which checks the five children in declaration order.
 * It builds the holder only when all five are present and otherwise throws with the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_galdavia_find_company.
 */
public final class FragmentGaldaviaFindCompanyBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An AutoCompleteTextView, so suggestions can be supplied through its adapter; this class sets
   * none.
   */
  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button cancelButton;

  public FragmentGaldaviaFindCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull AutoCompleteTextView searchInput, @NonNull Button confirmButton, @NonNull EditText commentInput, @NonNull Button clearButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.confirmButton = confirmButton;
    this.commentInput = commentInput;
    this.clearButton = clearButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaFindCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the result is a detached tree the caller must add or
    // set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaFindCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_galdavia_find_company, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; a null parent here would fail on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaFindCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null: if both search_input and cancel_button were missing, only
      // search_input would be named in the message.
      id = R.id.search_input;
      AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // Reached only when all five lookups returned views; the root is cast because the layout's
      // top element is expected to be a ConstraintLayout.
      return new FragmentGaldaviaFindCompanyBinding((ConstraintLayout) rootView, searchInput, confirmButton, commentInput, clearButton, cancelButton);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
