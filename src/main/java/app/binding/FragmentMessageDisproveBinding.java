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
import androidx.viewbinding.ViewBindings;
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
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText details;

  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MultiLayoutBinding viewBinding;

  @NonNull
  public final TextView textView;

  public FragmentMessageDisproveBinding(@NonNull ConstraintLayout rootView, @NonNull View addPhoto, @NonNull Button button, @NonNull Button button1, @NonNull ConstraintLayout constraintLayout, @NonNull EditText details, @NonNull View view1, @NonNull LinearLayout linearLayout, @NonNull MultiLayoutBinding viewBinding, @NonNull TextView textView) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.button = button;
    this.button1 = button1;
    this.constraintLayout = constraintLayout;
    this.details = details;
    this.view1 = view1;
    this.linearLayout = linearLayout;
    this.viewBinding = viewBinding;
    this.textView = textView;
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
    View root = inflater.inflate(R.layout.fragment_message_disprove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDisproveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_photo;
      View addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.details;
      EditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.view_binding;
      View viewBindingView = ViewBindings.findChildViewById(rootView, id);
      if (viewBindingView == null) {
        break missingId;
      }
      MultiLayoutBinding viewBinding = MultiLayoutBinding.bind(viewBindingView);

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      return new FragmentMessageDisproveBinding((ConstraintLayout) rootView, addPhoto, button, button1, constraintLayout, details, view1, linearLayout, viewBinding, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
