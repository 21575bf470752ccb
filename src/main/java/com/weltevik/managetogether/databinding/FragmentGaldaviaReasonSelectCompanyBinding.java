/*
 * Gives typed access to the views of a company selection form: a company field, an empty-state
 * hint, a company list, a checkbox, a position input, start and end date views and a send button.
 * inflate builds the layout and hands its root to bind, which looks up each view in a fixed order
 * and throws on the first one it cannot find, so a returned binding holds all eight views. Each
 * lookup here throws at once with its own message instead of breaking out of a labelled block.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_galdavia_reason_select_company.
 */
public final class FragmentGaldaviaReasonSelectCompanyBinding implements ViewBinding {

  /**
   * The layout's root, the view passed to bind, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView companyField;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final RecyclerView companyList;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText positionInput;

  @NonNull
  public final TextView startDateView;

  @NonNull
  public final TextView endDateView;

  @NonNull
  public final Button sendButton;

  /**
   * Stores the given views without checks, so a caller other than bind must pass non-null views
   * from one tree.
   */
  public FragmentGaldaviaReasonSelectCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView companyField, @NonNull TextView emptyHint, @NonNull RecyclerView companyList, @NonNull CheckBox checkBox, @NonNull EditText positionInput, @NonNull TextView startDateView, @NonNull TextView endDateView, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.companyField = companyField;
    this.emptyHint = emptyHint;
    this.companyList = companyList;
    this.checkBox = checkBox;
    this.positionInput = positionInput;
    this.startDateView = startDateView;
    this.endDateView = endDateView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaldaviaReasonSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaviaReasonSelectCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root that bind needs,
    // while parent can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_galdavia_reason_select_company, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaviaReasonSelectCompanyBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException with the message rootView before any lookup;
    // the @NonNull annotation does not stop a null arriving at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Each view's id appears twice, once in the search and once in the message, so changing an id
    // means editing both places to keep the message naming the view actually missing.
    TextView companyField = ViewBindings.findChildViewById(rootView, R.id.company_field);
    if (companyField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.company_field)));
    }
    TextView emptyHint = ViewBindings.findChildViewById(rootView, R.id.empty_hint);
    if (emptyHint == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_hint)));
    }
    RecyclerView companyList = ViewBindings.findChildViewById(rootView, R.id.company_list);
    if (companyList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.company_list)));
    }
    // The result is cast to CheckBox, so a view with this id of another class throws
    // ClassCastException instead of reaching the null check.
    CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.check_box);
    if (checkBox == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.check_box)));
    }
    EditText positionInput = ViewBindings.findChildViewById(rootView, R.id.position_input);
    if (positionInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.position_input)));
    }
    TextView startDateView = ViewBindings.findChildViewById(rootView, R.id.start_date_view);
    if (startDateView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.start_date_view)));
    }
    TextView endDateView = ViewBindings.findChildViewById(rootView, R.id.end_date_view);
    if (endDateView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.end_date_view)));
    }
    Button sendButton = ViewBindings.findChildViewById(rootView, R.id.send_button);
    if (sendButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.send_button)));
    }
    // The cast needs the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new FragmentGaldaviaReasonSelectCompanyBinding((ConstraintLayout) rootView, companyField, emptyHint, companyList, checkBox, positionInput, startDateView, endDateView, sendButton);
  }
}
