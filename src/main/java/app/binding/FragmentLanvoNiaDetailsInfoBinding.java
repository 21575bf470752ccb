package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_lanvo_nia_details_info.
 */
public final class FragmentLanvoNiaDetailsInfoBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView streetTownText;

  @NonNull
  public final TextView streetTwoAddressText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView streetTwoText;

  @NonNull
  public final TextView streetOneText;

  @NonNull
  public final TextView houseNumberText;

  @NonNull
  public final TextView contractorTypeText;

  @NonNull
  public final TextView contractorNameText;

  @NonNull
  public final TextView volunteersText;

  @NonNull
  public final TextView placesText;

  @NonNull
  public final TextView typeInfoText;

  @NonNull
  public final Button datesButton;

  @NonNull
  public final TextView datesText;

  public FragmentLanvoNiaDetailsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView typeText, @NonNull TextView streetTownText, @NonNull TextView streetTwoAddressText, @NonNull TextView descriptionText, @NonNull TextView cityText, @NonNull TextView nameText, @NonNull TextView titleText, @NonNull TextView streetTwoText, @NonNull TextView streetOneText, @NonNull TextView houseNumberText, @NonNull TextView contractorTypeText, @NonNull TextView contractorNameText, @NonNull TextView volunteersText, @NonNull TextView placesText, @NonNull TextView typeInfoText, @NonNull Button datesButton, @NonNull TextView datesText) {
    this.rootView = rootView;
    this.typeText = typeText;
    this.streetTownText = streetTownText;
    this.streetTwoAddressText = streetTwoAddressText;
    this.descriptionText = descriptionText;
    this.cityText = cityText;
    this.nameText = nameText;
    this.titleText = titleText;
    this.streetTwoText = streetTwoText;
    this.streetOneText = streetOneText;
    this.houseNumberText = houseNumberText;
    this.contractorTypeText = contractorTypeText;
    this.contractorNameText = contractorNameText;
    this.volunteersText = volunteersText;
    this.placesText = placesText;
    this.typeInfoText = typeInfoText;
    this.datesButton = datesButton;
    this.datesText = datesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanvoNiaDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanvoNiaDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lanvo_nia_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanvoNiaDetailsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.street_town_text;
      TextView streetTownText = ViewBindings.findChildViewById(rootView, id);
      if (streetTownText == null) {
        break missingId;
      }

      id = R.id.street_two_address_text;
      TextView streetTwoAddressText = ViewBindings.findChildViewById(rootView, id);
      if (streetTwoAddressText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.street_two_text;
      TextView streetTwoText = ViewBindings.findChildViewById(rootView, id);
      if (streetTwoText == null) {
        break missingId;
      }

      id = R.id.street_one_text;
      TextView streetOneText = ViewBindings.findChildViewById(rootView, id);
      if (streetOneText == null) {
        break missingId;
      }

      id = R.id.house_number_text;
      TextView houseNumberText = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberText == null) {
        break missingId;
      }

      id = R.id.contractor_type_text;
      TextView contractorTypeText = ViewBindings.findChildViewById(rootView, id);
      if (contractorTypeText == null) {
        break missingId;
      }

      id = R.id.contractor_name_text;
      TextView contractorNameText = ViewBindings.findChildViewById(rootView, id);
      if (contractorNameText == null) {
        break missingId;
      }

      id = R.id.volunteers_text;
      TextView volunteersText = ViewBindings.findChildViewById(rootView, id);
      if (volunteersText == null) {
        break missingId;
      }

      id = R.id.places_text;
      TextView placesText = ViewBindings.findChildViewById(rootView, id);
      if (placesText == null) {
        break missingId;
      }

      id = R.id.type_info_text;
      TextView typeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (typeInfoText == null) {
        break missingId;
      }

      id = R.id.dates_button;
      Button datesButton = ViewBindings.findChildViewById(rootView, id);
      if (datesButton == null) {
        break missingId;
      }

      id = R.id.dates_text;
      TextView datesText = ViewBindings.findChildViewById(rootView, id);
      if (datesText == null) {
        break missingId;
      }
      return new FragmentLanvoNiaDetailsInfoBinding((ConstraintLayout) rootView, typeText, streetTownText, streetTwoAddressText, descriptionText, cityText, nameText, titleText, streetTwoText, streetOneText, houseNumberText, contractorTypeText, contractorNameText, volunteersText, placesText, typeInfoText, datesButton, datesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
