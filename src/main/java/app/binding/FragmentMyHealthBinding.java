package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_my_health.
 */
public final class FragmentMyHealthBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox radioAboutMeYes;

  @NonNull
  public final CheckBox radioAboutMeNo;

  @NonNull
  public final CheckBox radioCovidYes;

  @NonNull
  public final FrameLayout layoutAboutMe;

  @NonNull
  public final CheckBox radioCovidNo;

  @NonNull
  public final CheckBox radioDispanserYes;

  @NonNull
  public final CheckBox radioDispanserNo;

  @NonNull
  public final CheckBox radioGenderMale;

  @NonNull
  public final CheckBox radioGenderFemale;

  @NonNull
  public final EditText inputBirthday;

  @NonNull
  public final ImageView helpAboutMeImage;

  @NonNull
  public final View radioAboutMeYesNo;

  @NonNull
  public final View infoAppAgree;

  @NonNull
  public final View radioCovidId;

  @NonNull
  public final View radioGenderSex;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final ImageView helpDispanserImage;

  @NonNull
  public final ImageView helpCovidImage;

  @NonNull
  public final View helpDispanserLink;

  @NonNull
  public final FrameLayout layoutDispanserLayout;

  public FragmentMyHealthBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox radioAboutMeYes, @NonNull CheckBox radioAboutMeNo, @NonNull CheckBox radioCovidYes, @NonNull FrameLayout layoutAboutMe, @NonNull CheckBox radioCovidNo, @NonNull CheckBox radioDispanserYes, @NonNull CheckBox radioDispanserNo, @NonNull CheckBox radioGenderMale, @NonNull CheckBox radioGenderFemale, @NonNull EditText inputBirthday, @NonNull ImageView helpAboutMeImage, @NonNull View radioAboutMeYesNo, @NonNull View infoAppAgree, @NonNull View radioCovidId, @NonNull View radioGenderSex, @NonNull Button helpButton, @NonNull ImageView helpDispanserImage, @NonNull ImageView helpCovidImage, @NonNull View helpDispanserLink, @NonNull FrameLayout layoutDispanserLayout) {
    this.rootView = rootView;
    this.radioAboutMeYes = radioAboutMeYes;
    this.radioAboutMeNo = radioAboutMeNo;
    this.radioCovidYes = radioCovidYes;
    this.layoutAboutMe = layoutAboutMe;
    this.radioCovidNo = radioCovidNo;
    this.radioDispanserYes = radioDispanserYes;
    this.radioDispanserNo = radioDispanserNo;
    this.radioGenderMale = radioGenderMale;
    this.radioGenderFemale = radioGenderFemale;
    this.inputBirthday = inputBirthday;
    this.helpAboutMeImage = helpAboutMeImage;
    this.radioAboutMeYesNo = radioAboutMeYesNo;
    this.infoAppAgree = infoAppAgree;
    this.radioCovidId = radioCovidId;
    this.radioGenderSex = radioGenderSex;
    this.helpButton = helpButton;
    this.helpDispanserImage = helpDispanserImage;
    this.helpCovidImage = helpCovidImage;
    this.helpDispanserLink = helpDispanserLink;
    this.layoutDispanserLayout = layoutDispanserLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_about_me_yes;
      CheckBox radioAboutMeYes = ViewBindings.findChildViewById(rootView, id);
      if (radioAboutMeYes == null) {
        break missingId;
      }

      id = R.id.radio_about_me_no;
      CheckBox radioAboutMeNo = ViewBindings.findChildViewById(rootView, id);
      if (radioAboutMeNo == null) {
        break missingId;
      }

      id = R.id.radio_covid_yes;
      CheckBox radioCovidYes = ViewBindings.findChildViewById(rootView, id);
      if (radioCovidYes == null) {
        break missingId;
      }

      id = R.id.layout_about_me;
      FrameLayout layoutAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutMe == null) {
        break missingId;
      }

      id = R.id.radio_covid_no;
      CheckBox radioCovidNo = ViewBindings.findChildViewById(rootView, id);
      if (radioCovidNo == null) {
        break missingId;
      }

      id = R.id.radio_dispanser_yes;
      CheckBox radioDispanserYes = ViewBindings.findChildViewById(rootView, id);
      if (radioDispanserYes == null) {
        break missingId;
      }

      id = R.id.radio_dispanser_no;
      CheckBox radioDispanserNo = ViewBindings.findChildViewById(rootView, id);
      if (radioDispanserNo == null) {
        break missingId;
      }

      id = R.id.radio_gender_male;
      CheckBox radioGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (radioGenderMale == null) {
        break missingId;
      }

      id = R.id.radio_gender_female;
      CheckBox radioGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioGenderFemale == null) {
        break missingId;
      }

      id = R.id.input_birthday;
      EditText inputBirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthday == null) {
        break missingId;
      }

      id = R.id.help_about_me_image;
      ImageView helpAboutMeImage = ViewBindings.findChildViewById(rootView, id);
      if (helpAboutMeImage == null) {
        break missingId;
      }

      id = R.id.radio_about_me_yes_no;
      View radioAboutMeYesNo = ViewBindings.findChildViewById(rootView, id);
      if (radioAboutMeYesNo == null) {
        break missingId;
      }

      id = R.id.info_app_agree;
      View infoAppAgree = ViewBindings.findChildViewById(rootView, id);
      if (infoAppAgree == null) {
        break missingId;
      }

      id = R.id.radio_covid_id;
      View radioCovidId = ViewBindings.findChildViewById(rootView, id);
      if (radioCovidId == null) {
        break missingId;
      }

      id = R.id.radio_gender_sex;
      View radioGenderSex = ViewBindings.findChildViewById(rootView, id);
      if (radioGenderSex == null) {
        break missingId;
      }

      id = R.id.help_button;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.help_dispanser_image;
      ImageView helpDispanserImage = ViewBindings.findChildViewById(rootView, id);
      if (helpDispanserImage == null) {
        break missingId;
      }

      id = R.id.help_covid_image;
      ImageView helpCovidImage = ViewBindings.findChildViewById(rootView, id);
      if (helpCovidImage == null) {
        break missingId;
      }

      id = R.id.help_dispanser_link;
      View helpDispanserLink = ViewBindings.findChildViewById(rootView, id);
      if (helpDispanserLink == null) {
        break missingId;
      }

      id = R.id.layout_dispanser_layout;
      FrameLayout layoutDispanserLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutDispanserLayout == null) {
        break missingId;
      }
      return new FragmentMyHealthBinding((ConstraintLayout) rootView, radioAboutMeYes, radioAboutMeNo, radioCovidYes, layoutAboutMe, radioCovidNo, radioDispanserYes, radioDispanserNo, radioGenderMale, radioGenderFemale, inputBirthday, helpAboutMeImage, radioAboutMeYesNo, infoAppAgree, radioCovidId, radioGenderSex, helpButton, helpDispanserImage, helpCovidImage, helpDispanserLink, layoutDispanserLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
