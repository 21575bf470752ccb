package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_vehicle_evacuation_result.
 */
public final class DialogZalroVelResultBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View id2;

  @NonNull
  public final View id3;

  @NonNull
  public final View id4;

  @NonNull
  public final View id6;

  @NonNull
  public final View id7;

  public DialogZalroVelResultBinding(@NonNull ConstraintLayout rootView, @NonNull View id2, @NonNull View id3, @NonNull View id4, @NonNull View id6, @NonNull View id7) {
    this.rootView = rootView;
    this.id2 = id2;
    this.id3 = id3;
    this.id4 = id4;
    this.id6 = id6;
    this.id7 = id7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalroVelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalroVelResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vehicle_evacuation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalroVelResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id2;
      View id2 = ViewBindings.findChildViewById(rootView, id);
      if (id2 == null) {
        break missingId;
      }

      id = R.id.id3;
      View id3 = ViewBindings.findChildViewById(rootView, id);
      if (id3 == null) {
        break missingId;
      }

      id = R.id.id4;
      View id4 = ViewBindings.findChildViewById(rootView, id);
      if (id4 == null) {
        break missingId;
      }

      id = R.id.id6;
      View id6 = ViewBindings.findChildViewById(rootView, id);
      if (id6 == null) {
        break missingId;
      }

      id = R.id.id7;
      View id7 = ViewBindings.findChildViewById(rootView, id);
      if (id7 == null) {
        break missingId;
      }
      return new DialogZalroVelResultBinding((ConstraintLayout) rootView, id2, id3, id4, id6, id7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
