/*
 * Binds the disprove sheet: a ConstraintLayout root, an inner dialog container, a message EditText
 * with its counter, send and secondary buttons, an add-photo view and a nested PhotoSlotsBinding
 * for the image slots. Inflation follows the same path as the other bindings. bind, however, hands
 * the whole lookup to the sheet's own factory instead of resolving ids here, so that factory
 * decides which ids are required and how a missing one is reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_message_disprove.
 */
public final class FragmentMessageDisproveBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View addPhoto;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Button button1;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout llTextField;

  /**
   * A nested binding for the photo slot layout, held as a binding rather than a View so that its
   * own children are reached through it.
   */
  @NonNull
  public final PhotoSlotsBinding imageSlots;

  @NonNull
  public final TextView counterText;

  public FragmentMessageDisproveBinding(@NonNull ConstraintLayout rootView, @NonNull View addPhoto, @NonNull Button sendButton, @NonNull Button button1, @NonNull ConstraintLayout dialogContainer, @NonNull EditText etMessage, @NonNull View view1, @NonNull LinearLayout llTextField, @NonNull PhotoSlotsBinding imageSlots, @NonNull TextView counterText) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.sendButton = sendButton;
    this.button1 = button1;
    this.dialogContainer = dialogContainer;
    this.etMessage = etMessage;
    this.view1 = view1;
    this.llTextField = llTextField;
    this.imageSlots = imageSlots;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageDisproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageDisproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is only used for layout params during inflation; with attachToParent true it must be
    // non-null, because the view is then added to it explicitly.
    View root = inflater.inflate(R.layout.fragment_message_disprove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The views as the disprove sheet's own binder (DisproveBindingFactory) looks them up. */
  @NonNull
  public static FragmentMessageDisproveBinding bind(@NonNull View rootView) {
    return new app.messages.DisproveBindingFactory().invoke(rootView);
  }
}
