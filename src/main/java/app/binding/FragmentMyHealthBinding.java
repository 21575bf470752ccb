/*
 * Holds direct references to the views of the fragment_my_health layout, so callers read fields
 * instead of searching the tree. inflate builds the layout from its resource, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each child id in a fixed order, stops at
 * the first one that is absent and throws with its resource name; otherwise it hands every view to
 * the constructor. Several fields are looked up by an id that another field already uses, so those
 * pairs share one view object, and the three EditText fields all point at the same input.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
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

  /**
   * The view passed to bind, cast to ConstraintLayout after all lookups succeed; a layout whose
   * top view is another type throws ClassCastException at that cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioAboutMeYes;

  @NonNull
  public final RadioButton radioAboutMeNo;

  @NonNull
  public final RadioButton radioCovidYes;

  @NonNull
  public final FrameLayout layoutAboutMe;

  @NonNull
  public final RadioButton radioCovidNo;

  @NonNull
  public final RadioButton radioDispanserYes;

  @NonNull
  public final RadioButton radioDispanserNo;

  @NonNull
  public final RadioButton radioGenderMale;

  @NonNull
  public final RadioButton radioGenderFemale;

  @NonNull
  public final EditText inputBirthday;

  @NonNull
  public final ImageView helpAboutMeImage;

  @NonNull
  public final RadioGroup radioAboutMeYesNo;

  @NonNull
  public final CheckBox infoAppAgree;

  @NonNull
  public final RadioGroup radioCovidId;

  @NonNull
  public final RadioGroup radioGenderSex;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final ImageView helpDispanserImage;

  @NonNull
  public final ImageView helpCovidImage;

  @NonNull
  public final TextView helpDispanserLink;

  @NonNull
  public final FrameLayout layoutDispanserLayout;

  @NonNull
  public final LinearLayout dispanserContainer;

  /**
   * Looked up by radio_dispanser_yes, the same id as radioDispanserYes, so both fields hold one
   * RadioButton and checking either checks both.
   */
  @NonNull
  public final RadioButton dispanserCheck;

  /**
   * Same view as radioGenderMale: bind resolves it from genderMale again.
   */
  @NonNull
  public final RadioButton defaultRadio;

  /**
   * Same EditText as inputBirthday, found by input_birthday.
   */
  @NonNull
  public final EditText birthdayInput;

  /**
   * Same RadioButton as radioCovidYes, found by radio_covid_yes.
   */
  @NonNull
  public final RadioButton covidCheck;

  /**
   * Same CheckBox as infoAppAgree, found by info_app_agree.
   */
  @NonNull
  public final CheckBox consentCheck;

  /**
   * Same RadioButton as radioAboutMeYes, found by radio_about_me_yes.
   */
  @NonNull
  public final RadioButton aboutMeCheck;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout pollView;

  /**
   * Found by help_button, so it is the helpButton view; a click listener set through one field
   * replaces the listener set through the other.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Also found by input_birthday, making inputBirthday, birthdayInput and pinInput three names for
   * one EditText; text set through any of them reads back through the others.
   */
  @NonNull
  public final EditText pinInput;

  /**
   * Stores each argument as given, with no checks. bind passes the views in exactly this parameter
   * order, with several arguments being the same object, so anyone building one by hand must keep
   * that order.
   */
  public FragmentMyHealthBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radioAboutMeYes, @NonNull RadioButton radioAboutMeNo, @NonNull RadioButton radioCovidYes, @NonNull FrameLayout layoutAboutMe, @NonNull RadioButton radioCovidNo, @NonNull RadioButton radioDispanserYes, @NonNull RadioButton radioDispanserNo, @NonNull RadioButton radioGenderMale, @NonNull RadioButton radioGenderFemale, @NonNull EditText inputBirthday, @NonNull ImageView helpAboutMeImage, @NonNull RadioGroup radioAboutMeYesNo, @NonNull CheckBox infoAppAgree, @NonNull RadioGroup radioCovidId, @NonNull RadioGroup radioGenderSex, @NonNull Button helpButton, @NonNull ImageView helpDispanserImage, @NonNull ImageView helpCovidImage, @NonNull TextView helpDispanserLink, @NonNull FrameLayout layoutDispanserLayout, @NonNull LinearLayout dispanserContainer, @NonNull RadioButton dispanserCheck, @NonNull RadioButton defaultRadio, @NonNull EditText birthdayInput, @NonNull RadioButton covidCheck, @NonNull CheckBox consentCheck, @NonNull RadioButton aboutMeCheck, @NonNull ProgressBar progress, @NonNull LinearLayout pollView, @NonNull Button submitButton, @NonNull EditText pinInput) {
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
    this.dispanserContainer = dispanserContainer;
    this.dispanserCheck = dispanserCheck;
    this.defaultRadio = defaultRadio;
    this.birthdayInput = birthdayInput;
    this.covidCheck = covidCheck;
    this.consentCheck = consentCheck;
    this.aboutMeCheck = aboutMeCheck;
    this.progress = progress;
    this.pollView = pollView;
    this.submitButton = submitButton;
    this.pinInput = pinInput;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_* attributes into layout params;
   * they take effect only once the view is added to a container.
   */
  @NonNull
  public static FragmentMyHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params for the root here; the view is never attached to it.
   */
  @NonNull
  public static FragmentMyHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentMyHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent, which is
    // what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_health, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Looks up every required child by id in field order and builds the binding. The first id that
   * is not found ends the search and its resource name goes into a NullPointerException. Nothing
   * is cached, so each call repeats every lookup.
   */
  @NonNull
  public static FragmentMyHealthBinding bind(@NonNull View rootView) {
    // Holds the id currently being tried, so after a break it still identifies the view that was
    // missing.
    int id;
    // Labeled block: a break jumps past the return to the throw below, and the block only ends
    // normally through that return.
    missingId: {
      id = R.id.radio_about_me_yes;
      // findChildViewById returns null when no child has this id. Its generic result is cast to
      // the variable's type, so a view of the wrong class throws ClassCastException here instead
      // of returning null.
      RadioButton radioAboutMeYes = ViewBindings.findChildViewById(rootView, id);
      if (radioAboutMeYes == null) {
        break missingId;
      }
      id = R.id.radio_about_me_no;
      RadioButton radioAboutMeNo = ViewBindings.findChildViewById(rootView, id);
      if (radioAboutMeNo == null) {
        break missingId;
      }
      id = R.id.radio_covid_yes;
      RadioButton radioCovidYes = ViewBindings.findChildViewById(rootView, id);
      if (radioCovidYes == null) {
        break missingId;
      }
      id = R.id.layout_about_me;
      FrameLayout layoutAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutMe == null) {
        break missingId;
      }
      id = R.id.radio_covid_no;
      RadioButton radioCovidNo = ViewBindings.findChildViewById(rootView, id);
      if (radioCovidNo == null) {
        break missingId;
      }
      id = R.id.radio_dispanser_yes;
      RadioButton radioDispanserYes = ViewBindings.findChildViewById(rootView, id);
      if (radioDispanserYes == null) {
        break missingId;
      }
      id = R.id.radio_dispanser_no;
      RadioButton radioDispanserNo = ViewBindings.findChildViewById(rootView, id);
      if (radioDispanserNo == null) {
        break missingId;
      }
      id = R.id.genderMale;
      RadioButton radioGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (radioGenderMale == null) {
        break missingId;
      }
      id = R.id.genderFemale;
      RadioButton radioGenderFemale = ViewBindings.findChildViewById(rootView, id);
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
      RadioGroup radioAboutMeYesNo = ViewBindings.findChildViewById(rootView, id);
      if (radioAboutMeYesNo == null) {
        break missingId;
      }
      id = R.id.info_app_agree;
      CheckBox infoAppAgree = ViewBindings.findChildViewById(rootView, id);
      if (infoAppAgree == null) {
        break missingId;
      }
      id = R.id.radio_covid_id;
      RadioGroup radioCovidId = ViewBindings.findChildViewById(rootView, id);
      if (radioCovidId == null) {
        break missingId;
      }
      id = R.id.radio_gender_sex;
      RadioGroup radioGenderSex = ViewBindings.findChildViewById(rootView, id);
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
      TextView helpDispanserLink = ViewBindings.findChildViewById(rootView, id);
      if (helpDispanserLink == null) {
        break missingId;
      }
      id = R.id.layout_dispanser_layout;
      FrameLayout layoutDispanserLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutDispanserLayout == null) {
        break missingId;
      }
      id = R.id.dispanser_container;
      LinearLayout dispanserContainer = ViewBindings.findChildViewById(rootView, id);
      if (dispanserContainer == null) {
        break missingId;
      }
      // Repeats an id that was already resolved above, so this check cannot fail once the earlier
      // lookup passed, and it yields the same RadioButton.
      id = R.id.radio_dispanser_yes;
      RadioButton dispanserCheck = ViewBindings.findChildViewById(rootView, id);
      if (dispanserCheck == null) {
        break missingId;
      }
      id = R.id.genderMale;
      RadioButton defaultRadio = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadio == null) {
        break missingId;
      }
      id = R.id.input_birthday;
      EditText birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }
      id = R.id.radio_covid_yes;
      RadioButton covidCheck = ViewBindings.findChildViewById(rootView, id);
      if (covidCheck == null) {
        break missingId;
      }
      id = R.id.info_app_agree;
      CheckBox consentCheck = ViewBindings.findChildViewById(rootView, id);
      if (consentCheck == null) {
        break missingId;
      }
      id = R.id.radio_about_me_yes;
      RadioButton aboutMeCheck = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeCheck == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.poll_view;
      LinearLayout pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }
      id = R.id.help_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.input_birthday;
      EditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameters. The repeated lookups make
      // several fields the same object.
      return new FragmentMyHealthBinding((ConstraintLayout) rootView, radioAboutMeYes, radioAboutMeNo, radioCovidYes, layoutAboutMe, radioCovidNo, radioDispanserYes, radioDispanserNo, radioGenderMale, radioGenderFemale, inputBirthday, helpAboutMeImage, radioAboutMeYesNo, infoAppAgree, radioCovidId, radioGenderSex, helpButton, helpDispanserImage, helpCovidImage, helpDispanserLink, layoutDispanserLayout, dispanserContainer, dispanserCheck, defaultRadio, birthdayInput, covidCheck, consentCheck, aboutMeCheck, progress, pollView, submitButton, pinInput);
    }
    // Turns the numeric id into its full resource name; for example, a missing radio_covid_no
    // gives a message ending in ':id/radio_covid_no'.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause; unless caught, it surfaces at
    // inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
