/*
 * Binds the final step of the problem report form and adds a second set of fields that the form
 * code reads under other names. bind checks fifteen required child views in a fixed order. The
 * footer and multi-image includes go through their own bind methods, and the rest are cast when
 * the constructor is called. The constructor stores these, then fills the form fields and the two
 * nested holders by searching the root with findViewById. A plain findViewById field is left null
 * when its id is not in the tree, whereas bind throws for any missing required id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.MultiLayoutBinding;
import app.panel.ImageButtonPanel;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_problem_final.
 */
public final class FragmentProblemFinalBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final View arrowBack;

  @NonNull
  public final View category;

  @NonNull
  public final EditText etPlotNumber;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final RecyclerView extraFieldsRecyclerView;

  @NonNull
  public final ImageButtonPanel footerPanel;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final MultiLayoutBinding multiImageSelection;

  @NonNull
  public final View txtHeader;

  @NonNull
  public final View txtHint;

  @NonNull
  public final View txtSummary;

  @NonNull
  public final View spinnerTitle;

  @NonNull
  public final TextView txtNumberOfPhoto;

  @NonNull
  public final TextView photoDateText;

  /**
   * The lookups after the stored fields search the whole tree under rootView, including rootView
   * itself. They run only once the tree is fully inflated, because bind calls this constructor
   * last.
   */
  public FragmentProblemFinalBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageButton btnClose, @NonNull View arrowBack, @NonNull View category, @NonNull EditText etPlotNumber, @NonNull EditText etMessage, @NonNull RecyclerView extraFieldsRecyclerView, @NonNull ImageButtonPanel footerPanel, @NonNull LinearLayout mainContent, @NonNull MultiLayoutBinding multiImageSelection, @NonNull View txtHeader, @NonNull View txtHint, @NonNull View txtSummary, @NonNull View spinnerTitle, @NonNull TextView txtNumberOfPhoto, @NonNull TextView photoDateText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.arrowBack = arrowBack;
    this.category = category;
    this.etPlotNumber = etPlotNumber;
    this.etMessage = etMessage;
    this.extraFieldsRecyclerView = extraFieldsRecyclerView;
    this.footerPanel = footerPanel;
    this.mainContent = mainContent;
    this.multiImageSelection = multiImageSelection;
    this.txtHeader = txtHeader;
    this.txtHint = txtHint;
    this.txtSummary = txtSummary;
    this.spinnerTitle = spinnerTitle;
    this.photoDateText = photoDateText;
    this.txtNumberOfPhoto = txtNumberOfPhoto;
    // The form's fields that the binders do not pass in are looked up in the same layout.
    // The message field, under the names the form reads it by.
    this.commentField = etMessage;
    this.messageInput = etMessage;
    // findViewById returns the first match in tree order, so if an id appears in several included
    // layouts, the field gets the first one.
    this.addressText = rootView.findViewById(R.id.address_text);
    this.addressSpinner = rootView.findViewById(R.id.address_spinner);
    this.addressDetailsEditText = rootView.findViewById(R.id.address_details_edit_text);
    this.objectSpinner = rootView.findViewById(R.id.object_spinner);
    this.objectAddressText = rootView.findViewById(R.id.object_address_text);
    this.themeSpinner = rootView.findViewById(R.id.theme_spinner);
    this.themeText = rootView.findViewById(R.id.theme_text);
    this.photoFieldError = rootView.findViewById(R.id.photo_field_error);
    // Each holder looks one level deeper, inside the block found by its own id, so the inner ids
    // are resolved only within that block.
    this.addPhotoField = new AddPhotoField(rootView.findViewById(R.id.add_photo_field));
    this.submitErrorField = new SubmitErrorField(rootView.findViewById(R.id.submit_error_field));
  }

  public final EditText commentField;

  public final EditText messageInput;

  public final TextView addressText;

  public final Spinner addressSpinner;

  public final EditText addressDetailsEditText;

  public final Spinner objectSpinner;

  public final TextView objectAddressText;

  /**
   * Typed as View, unlike the two Spinner fields, so callers have only View methods unless they
   * cast.
   */
  public final View themeSpinner;

  public final TextView themeText;

  public final View photoFieldError;

  public final AddPhotoField addPhotoField;

  public final SubmitErrorField submitErrorField;

  /** The included add_photo_field block: its clickable area. */
  public static final class AddPhotoField {
    public final View mainClickableLayout;

    AddPhotoField(View root) {
      this.mainClickableLayout = root.findViewById(R.id.main_clickable_layout);
    }
  }

  /** The included submit_error_field block: its error text. */
  public static final class SubmitErrorField {
    public final TextView errorTv;

    SubmitErrorField(View root) {
      this.errorTv = root.findViewById(R.id.error_tv);
    }
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemFinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only; the root is attached separately, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_problem_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemFinalBinding bind(@NonNull View rootView) {
    int id;
    // Most lookups here are kept as plain View, and the casts happen only in the constructor call.
    // A view with the right id but another class therefore passes this check and fails later with
    // ClassCastException rather than with the missing-id message.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.arrow_back;
      View arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.category;
      View category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.et_plot_number;
      View etPlotNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPlotNumber == null) {
        break missingId;
      }

      id = R.id.et_message;
      View etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.extra_fields_recycler_view;
      View extraFieldsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (extraFieldsRecyclerView == null) {
        break missingId;
      }

      id = R.id.footer_panel;
      View footerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (footerPanelView == null) {
        break missingId;
      }
      // Checked for null first, so a missing footer include reaches the message below with
      // R.id.footer_panel. Only a view that was found is passed to ImageButtonPanel.bind.
      ImageButtonPanel footerPanel = ImageButtonPanel.bind(footerPanelView);

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.multi_image_selection;
      View multiImageSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (multiImageSelectionView == null) {
        break missingId;
      }
      // Same pattern as the footer: the null check reports R.id.multi_image_selection, and only a
      // found view goes to MultiLayoutBinding.bind.
      MultiLayoutBinding multiImageSelection = MultiLayoutBinding.bind(multiImageSelectionView);

      id = R.id.txt_header;
      View txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      View txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      View txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      View spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.txt_number_of_photo;
      View txtNumberOfPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfPhoto == null) {
        break missingId;
      }
      id = R.id.photo_date_text;
      TextView photoDateText = ViewBindings.findChildViewById(rootView, id);
      if (photoDateText == null) {
        break missingId;
      }

      // These casts fix the required classes. Both inputs must be EditText, the extra fields must
      // be a RecyclerView, main_content a LinearLayout, the photo counter a TextView, and the root
      // a FrameLayout.
      return new FragmentProblemFinalBinding((FrameLayout) rootView, btnClose, arrowBack, category, (EditText) etPlotNumber, (EditText) etMessage, (RecyclerView) extraFieldsRecyclerView, footerPanel, (LinearLayout) mainContent, multiImageSelection, txtHeader, txtHint, txtSummary, spinnerTitle, (TextView) txtNumberOfPhoto, photoDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
