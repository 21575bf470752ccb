/*
 * Binds sheet_my_health: a LinearLayout root holding a researches text and a result button. All
 * three inflate overloads lead to the full one, which inflates the layout and passes its root to
 * bind. bind resolves the two children in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout sheet_my_health.
 */
public final class SheetMyHealthBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView researchesText;

  @NonNull
  public final Button resultButton;

  public SheetMyHealthBinding(@NonNull LinearLayout rootView, @NonNull TextView researchesText, @NonNull Button resultButton) {
    this.rootView = rootView;
    this.researchesText = researchesText;
    this.resultButton = resultButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMyHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This form never attaches. The parent only supplies layout params for the inflated root,
   * because inflate is called with attachToRoot false.
   */
  @NonNull
  public static SheetMyHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static SheetMyHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated LinearLayout as the result for bind; attaching is done next if
    // requested.
    View root = inflater.inflate(R.layout.sheet_my_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMyHealthBinding bind(@NonNull View rootView) {
    // Carries the id being looked up into the error path. For example, if researches_text is found
    // but result_button is not, the message names result_button.
    int id;
    missingId: {
      id = R.id.researches_text;
      TextView researchesText = ViewBindings.findChildViewById(rootView, id);
      if (researchesText == null) {
        break missingId;
      }
      id = R.id.result_button;
      Button resultButton = ViewBindings.findChildViewById(rootView, id);
      if (resultButton == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here.
      return new SheetMyHealthBinding((LinearLayout) rootView, researchesText, resultButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
