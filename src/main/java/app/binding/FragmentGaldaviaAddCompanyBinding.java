/*
 * Holds typed references to the views of the fragment_galdavia_add_company layout, so a screen can
 * reach them without repeated lookups. The static inflate methods create the view tree and hand it
 * to bind. bind finds each required child by id and either builds the holder or throws, naming the
 * first id it could not find. The holder's fields are final after construction, and getRoot
 * returns the top-level ConstraintLayout that a fragment would use as its content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_galdavia_add_company.
 */
public final class FragmentGaldaviaAddCompanyBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * backButton, travelingIndicator and emptyAddresses are typed as plain View, so only View
   * methods such as setVisibility or setOnClickListener are available on them without a cast.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final View travelingIndicator;

  @NonNull
  public final EditText positionInput;

  @NonNull
  public final RecyclerView addressesList;

  @NonNull
  public final View emptyAddresses;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button retryButton;

  /**
   * Stores the given views as they are and does no lookup or check, so a caller other than bind
   * must pass views from the same layout itself.
   */
  public FragmentGaldaviaAddCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton, @NonNull TextView companyName, @NonNull View travelingIndicator, @NonNull EditText positionInput, @NonNull RecyclerView addressesList, @NonNull View emptyAddresses, @NonNull Button addButton, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.companyName = companyName;
    this.travelingIndicator = travelingIndicator;
    this.positionInput = positionInput;
    this.addressesList = addressesList;
    this.emptyAddresses = emptyAddresses;
    this.addButton = addButton;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params have no parent to be resolved
   * against.
   */
  @NonNull
  public static FragmentGaldaviaAddCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaAddCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView
    // instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_galdavia_add_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaAddCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so a break out of this block leaves id
    // holding the first missing view, which the lines after the block turn into the error message.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.traveling_indicator;
      View travelingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (travelingIndicator == null) {
        break missingId;
      }

      id = R.id.position_input;
      EditText positionInput = ViewBindings.findChildViewById(rootView, id);
      if (positionInput == null) {
        break missingId;
      }

      id = R.id.addresses_list;
      RecyclerView addressesList = ViewBindings.findChildViewById(rootView, id);
      if (addressesList == null) {
        break missingId;
      }

      id = R.id.empty_addresses;
      View emptyAddresses = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddresses == null) {
        break missingId;
      }

      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentGaldaviaAddCompanyBinding((ConstraintLayout) rootView, backButton, companyName, travelingIndicator, positionInput, addressesList, emptyAddresses, addButton, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
