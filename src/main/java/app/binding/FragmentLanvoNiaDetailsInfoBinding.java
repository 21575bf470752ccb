/*
 * Binds the fragment_lanvo_nia_details_info layout to typed fields: mostly text views, plus one
 * button and one image list, all required. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each id in a fixed order and either builds the binding through the
 * constructor or throws, naming the first id it failed to find. Nothing is looked up after
 * construction, and the binding keeps no state beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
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

  /**
   * Root of the layout, cast from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The fields up to typeInfoText are bound as single views. From titleValue on, they come in
   * value and label pairs, and each half of a pair is looked up on its own, so a layout that has
   * only one half of a pair still fails bind.
   */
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

  /**
   * The only Button in the binding: the view with id dates_button must be a Button or a subclass
   * of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button datesButton;

  @NonNull
  public final TextView datesText;

  @NonNull
  public final TextView titleValue;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView participantsValue;

  @NonNull
  public final TextView participantsLabel;

  @NonNull
  public final TextView goalsValue;

  @NonNull
  public final TextView goalsLabel;

  @NonNull
  public final TextView descriptionValue;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView membersValue;

  @NonNull
  public final TextView membersLabel;

  @NonNull
  public final TextView imagesLabel;

  /**
   * The only list in the binding; the view with id images_list must be a RecyclerView for bind's
   * assignment to succeed.
   */
  @NonNull
  public final RecyclerView imagesList;

  /**
   * Assigns all 37 views plus the root in parameter order, without checks. Because most parameters
   * are TextViews, two swapped arguments still compile, so any caller other than bind must follow
   * the field order exactly.
   */
  public FragmentLanvoNiaDetailsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView typeText, @NonNull TextView streetTownText, @NonNull TextView streetTwoAddressText, @NonNull TextView descriptionText, @NonNull TextView cityText, @NonNull TextView nameText, @NonNull TextView titleText, @NonNull TextView streetTwoText, @NonNull TextView streetOneText, @NonNull TextView houseNumberText, @NonNull TextView contractorTypeText, @NonNull TextView contractorNameText, @NonNull TextView volunteersText, @NonNull TextView placesText, @NonNull TextView typeInfoText, @NonNull Button datesButton, @NonNull TextView datesText, @NonNull TextView titleValue, @NonNull TextView titleLabel, @NonNull TextView dateValue, @NonNull TextView dateLabel, @NonNull TextView timeValue, @NonNull TextView timeLabel, @NonNull TextView pointsValue, @NonNull TextView pointsLabel, @NonNull TextView addressValue, @NonNull TextView addressLabel, @NonNull TextView participantsValue, @NonNull TextView participantsLabel, @NonNull TextView goalsValue, @NonNull TextView goalsLabel, @NonNull TextView descriptionValue, @NonNull TextView descriptionLabel, @NonNull TextView membersValue, @NonNull TextView membersLabel, @NonNull TextView imagesLabel, @NonNull RecyclerView imagesList) {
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
    this.titleValue = titleValue;
    this.titleLabel = titleLabel;
    this.dateValue = dateValue;
    this.dateLabel = dateLabel;
    this.timeValue = timeValue;
    this.timeLabel = timeLabel;
    this.pointsValue = pointsValue;
    this.pointsLabel = pointsLabel;
    this.addressValue = addressValue;
    this.addressLabel = addressLabel;
    this.participantsValue = participantsValue;
    this.participantsLabel = participantsLabel;
    this.goalsValue = goalsValue;
    this.goalsLabel = goalsLabel;
    this.descriptionValue = descriptionValue;
    this.descriptionLabel = descriptionLabel;
    this.membersValue = membersValue;
    this.membersLabel = membersLabel;
    this.imagesLabel = imagesLabel;
    this.imagesList = imagesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction; it is the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentLanvoNiaDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanvoNiaDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only the root's layout parameters here; attaching waits for the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lanvo_nia_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanvoNiaDetailsInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path at the end, with id still
    // holding the id that failed.
    missingId: {
      // Lookups run top to bottom and stop at the first miss. If type_text and city_text are both
      // absent, only type_text is reported; once it is added, the next run reports city_text.
      id = R.id.type_text;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches. The assignment casts the result to the declared type.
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
      // The value and label lookups start here. Within each pair the value is checked before the
      // label, so when both halves are missing, the value's id is the one reported.
      id = R.id.title_value;
      TextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.time_value;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.points_value;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.points_label;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.address_value;
      TextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.participants_value;
      TextView participantsValue = ViewBindings.findChildViewById(rootView, id);
      if (participantsValue == null) {
        break missingId;
      }

      id = R.id.participants_label;
      TextView participantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (participantsLabel == null) {
        break missingId;
      }

      id = R.id.goals_value;
      TextView goalsValue = ViewBindings.findChildViewById(rootView, id);
      if (goalsValue == null) {
        break missingId;
      }

      id = R.id.goals_label;
      TextView goalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalsLabel == null) {
        break missingId;
      }

      id = R.id.description_value;
      TextView descriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValue == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.members_value;
      TextView membersValue = ViewBindings.findChildViewById(rootView, id);
      if (membersValue == null) {
        break missingId;
      }

      id = R.id.members_label;
      TextView membersLabel = ViewBindings.findChildViewById(rootView, id);
      if (membersLabel == null) {
        break missingId;
      }

      id = R.id.images_label;
      TextView imagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (imagesLabel == null) {
        break missingId;
      }

      // The last lookup: if only images_list is missing, every earlier lookup has already
      // succeeded, and the exception names images_list.
      id = R.id.images_list;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments follow the
      // constructor's parameter order, and the cast requires the view passed to bind to be a
      // ConstraintLayout.
      return new FragmentLanvoNiaDetailsInfoBinding((ConstraintLayout) rootView, typeText, streetTownText, streetTwoAddressText, descriptionText, cityText, nameText, titleText, streetTwoText, streetOneText, houseNumberText, contractorTypeText, contractorNameText, volunteersText, placesText, typeInfoText, datesButton, datesText, titleValue, titleLabel, dateValue, dateLabel, timeValue, timeLabel, pointsValue, pointsLabel, addressValue, addressLabel, participantsValue, participantsLabel, goalsValue, goalsLabel, descriptionValue, descriptionLabel, membersValue, membersLabel, imagesLabel, imagesList);
    }
    // Converts the failing numeric id to its full resource name, so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
