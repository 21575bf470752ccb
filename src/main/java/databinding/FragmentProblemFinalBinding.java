package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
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
  public final View etPlotNumber;

  @NonNull
  public final View etMessage;

  @NonNull
  public final View extraFieldsRecyclerView;

  @NonNull
  public final ImageButtonPanel footerPanel;

  @NonNull
  public final View mainContent;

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
  public final View txtNumberOfPhoto;

  @NonNull
  public final TextView photoDateText;

  public FragmentProblemFinalBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageButton btnClose, @NonNull View arrowBack, @NonNull View category, @NonNull View etPlotNumber, @NonNull View etMessage, @NonNull View extraFieldsRecyclerView, @NonNull ImageButtonPanel footerPanel, @NonNull View mainContent, @NonNull MultiLayoutBinding multiImageSelection, @NonNull View txtHeader, @NonNull View txtHint, @NonNull View txtSummary, @NonNull View spinnerTitle, @NonNull View txtNumberOfPhoto, @NonNull TextView photoDateText) {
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
    View root = inflater.inflate(R.layout.fragment_problem_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemFinalBinding bind(@NonNull View rootView) {
    int id;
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

      return new FragmentProblemFinalBinding((FrameLayout) rootView, btnClose, arrowBack, category, etPlotNumber, etMessage, extraFieldsRecyclerView, footerPanel, mainContent, multiImageSelection, txtHeader, txtHint, txtSummary, spinnerTitle, txtNumberOfPhoto, photoDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
