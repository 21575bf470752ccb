/*
 * Binds the fragment_galdavia_company_details layout, whose only required child is the position
 * input field. inflate creates the views and defers to bind, which returns a holder of the root
 * and that field or throws if the field is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_galdavia_company_details.
 */
public final class FragmentGaldaviaCompanyDetailsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText positionInput;

  public FragmentGaldaviaCompanyDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText positionInput) {
    this.rootView = rootView;
    this.positionInput = positionInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params can be created from it; attaching
    // happens through addView when asked.
    View root = inflater.inflate(R.layout.fragment_galdavia_company_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaCompanyDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup: if no view with this id exists under the root, control breaks out and the
      // exception reports this id's resource name.
      id = R.id.position_input;
      EditText positionInput = ViewBindings.findChildViewById(rootView, id);
      if (positionInput == null) {
        break missingId;
      }

      return new FragmentGaldaviaCompanyDetailsBinding((ConstraintLayout) rootView, positionInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
