/*
 * Holds the views of the vehicle evacuation form: navigation, information and help buttons, the
 * vehicle text field with its clear button, a check box, a send button, a progress bar and the
 * service description. The class only stores what its constructor receives and returns the root
 * LinearLayout from getRoot. No lookup or check of any kind happens here, so the caller must pass
 * views it has already found.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_vehicle_evacuation; the views are looked up by
 * zalrovel.ZalroVelBindingFunction.
 */
public final class FragmentZalroVelBinding implements ViewBinding {

  /**
   * Returned by getRoot as the view the fragment shows.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton informationButton;

  @NonNull
  public final ImageButton help;

  @NonNull
  public final Button send;

  @NonNull
  public final AppCompatCheckBox checkButton;

  @NonNull
  public final EditText editTextVehicle;

  /**
   * A second LinearLayout, separate from rootView, held so code can reach that group of views as
   * one.
   */
  @NonNull
  public final LinearLayout loginFormHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView serviceDescription;

  public FragmentZalroVelBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton btnClear, @NonNull ImageButton informationButton, @NonNull ImageButton help,
      @NonNull Button send, @NonNull AppCompatCheckBox checkButton, @NonNull EditText editTextVehicle,
      @NonNull LinearLayout loginFormHolder, @NonNull ProgressBar progressBar,
      @NonNull TextView serviceDescription) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnClear = btnClear;
    this.informationButton = informationButton;
    this.help = help;
    this.send = send;
    this.checkButton = checkButton;
    this.editTextVehicle = editTextVehicle;
    this.loginFormHolder = loginFormHolder;
    this.progressBar = progressBar;
    this.serviceDescription = serviceDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
