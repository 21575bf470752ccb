/*
 * Binds the tech-support dialog layout to fields for two buttons, a ConstraintLayout, a message
 * input, a scroll view, two text views and a nested binding. bind searches the root for eight ids
 * in order and throws, naming the id, on the first one absent. It wraps the R.id.scrollButton view
 * with MultiLayoutBinding.bind before continuing and passes everything to the constructor. Several
 * field names differ from the ids they are found under, so bind is the place to check which layout
 * view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_tech_support.
 */
public final class DialogTechSupportBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.btnClose in bind; buttonV2 below is found under R.id.btnImageClose.
   */
  @NonNull
  public final Button buttonV;

  @NonNull
  public final Button buttonV2;

  /**
   * Found under R.id.btnSend and typed as ConstraintLayout, so that view in the layout must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutV;

  /**
   * Found under R.id.edtInputMessage; scrollView below is found under R.id.nestedScrollView.
   */
  @NonNull
  public final EditText problemInput;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the binding built from the view with id R.id.scrollButton rather than the raw view; that
   * layout's own views are reached through this object.
   */
  @NonNull
  public final MultiLayoutBinding scrollButtonBinding;

  /**
   * Found under R.id.tv_errors; problemTypeText below is found under R.id.tvTitle.
   */
  @NonNull
  public final TextView textViewV;

  @NonNull
  public final TextView problemTypeText;

  public DialogTechSupportBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonV, @NonNull Button buttonV2, @NonNull ConstraintLayout constraintLayoutV, @NonNull EditText problemInput, @NonNull NestedScrollView scrollView, @NonNull MultiLayoutBinding scrollButtonBinding, @NonNull TextView textViewV, @NonNull TextView problemTypeText) {
    this.rootView = rootView;
    this.buttonV = buttonV;
    this.buttonV2 = buttonV2;
    this.constraintLayoutV = constraintLayoutV;
    this.problemInput = problemInput;
    this.scrollView = scrollView;
    this.scrollButtonBinding = scrollButtonBinding;
    this.textViewV = textViewV;
    this.problemTypeText = problemTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTechSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTechSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToParent false keeps its layout params but returns the
    // inflated root. A true attachToParent needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_tech_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTechSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      Button buttonV = ViewBindings.findChildViewById(rootView, id);
      if (buttonV == null) {
        break missingId;
      }

      id = R.id.btnImageClose;
      Button buttonV2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonV2 == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ConstraintLayout constraintLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutV == null) {
        break missingId;
      }

      id = R.id.edtInputMessage;
      EditText problemInput = ViewBindings.findChildViewById(rootView, id);
      if (problemInput == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollButton;
      View scrollButtonBindingView = ViewBindings.findChildViewById(rootView, id);
      if (scrollButtonBindingView == null) {
        break missingId;
      }
      // Runs only after the scrollButton view was found. An exception thrown by the nested bind
      // leaves this method directly and does not go through the missing-id message below.
      MultiLayoutBinding scrollButtonBinding = MultiLayoutBinding.bind(scrollButtonBindingView);

      id = R.id.tv_errors;
      TextView textViewV = ViewBindings.findChildViewById(rootView, id);
      if (textViewV == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView problemTypeText = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeText == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogTechSupportBinding((ConstraintLayout) rootView, buttonV, buttonV2, constraintLayoutV, problemInput, scrollView, scrollButtonBinding, textViewV, problemTypeText);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
