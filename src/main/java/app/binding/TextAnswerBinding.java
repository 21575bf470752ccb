/*
 * Gives typed access to the views of the text_answer layout: a CardView holding a button, two
 * linear layouts, an image, a progress bar and two text views. The inflate overloads build the
 * layout and pass its root to bind. bind finds each child by numeric resource id and hands them
 * all to the constructor, and a child that is not found ends binding with a NullPointerException
 * naming it. getRoot returns the card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout text_answer.
 */
public final class TextAnswerBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageButton check;

  @NonNull
  public final LinearLayout extraField;

  @NonNull
  public final LinearLayout viewTwo;

  @NonNull
  public final AppCompatImageView viewThree;

  @NonNull
  public final ProgressBar viewFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  public TextAnswerBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton check, @NonNull LinearLayout extraField, @NonNull LinearLayout viewTwo, @NonNull AppCompatImageView viewThree, @NonNull ProgressBar viewFour, @NonNull TextView labelOne, @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.check = check;
    this.extraField = extraField;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left detached, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach. The view is added by hand instead, so bind always
    // receives the layout's own root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.text_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAnswerBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order and stop at the first child that is missing, so the
    // exception names only that first one.
    int id;
    missingId: {
      // The ids are literal numbers rather than R fields. The error message still gets a name
      // because getResourceName resolves the number at run time.
      id = 2131361969;
      AppCompatImageButton check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = 2131362172;
      LinearLayout extraField = ViewBindings.findChildViewById(rootView, id);
      if (extraField == null) {
        break missingId;
      }

      id = 2131362367;
      LinearLayout viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = 2131362464;
      AppCompatImageView viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = 2131362735;
      ProgressBar viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = 2131363256;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363282;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be the CardView.
      return new TextAnswerBinding((CardView) rootView, check, extraField, viewTwo, viewThree, viewFour, labelOne, labelTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
