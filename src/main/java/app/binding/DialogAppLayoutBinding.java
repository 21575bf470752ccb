package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_app_layout.
 */
public final class DialogAppLayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actions;

  @NonNull
  public final View area;

  @NonNull
  public final Button btnCabinet;

  @NonNull
  public final ImageButton btnClearCountableText;

  @NonNull
  public final ImageButton btnClearText;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnMoreInformation;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText comment;

  @NonNull
  public final EditText commentPlus;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShapeableImageView imageOval;

  @NonNull
  public final View margin;

  @NonNull
  public final LinearLayout messageBoard;

  @NonNull
  public final LinearLayout messageButtons;

  @NonNull
  public final LinearLayout messageP1;

  @NonNull
  public final LinearLayout messageP2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView txtCounterMessage;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public DialogAppLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView actions, @NonNull View area, @NonNull Button btnCabinet, @NonNull ImageButton btnClearCountableText, @NonNull ImageButton btnClearText, @NonNull Button btnLater, @NonNull Button btnLocation, @NonNull Button btnMoreInformation, @NonNull Button btnOk, @NonNull LinearLayout buttons, @NonNull ConstraintLayout cl, @NonNull EditText comment, @NonNull EditText commentPlus, @NonNull FrameLayout content, @NonNull ImageView image, @NonNull ShapeableImageView imageOval, @NonNull View margin, @NonNull LinearLayout messageBoard, @NonNull LinearLayout messageButtons, @NonNull LinearLayout messageP1, @NonNull LinearLayout messageP2, @NonNull RecyclerView recycler, @NonNull NestedScrollView scroll, @NonNull TextView txtCounterMessage, @NonNull TextView textLabel, @NonNull TextView textTitle, @NonNull TextView tvBalance, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actions = actions;
    this.area = area;
    this.btnCabinet = btnCabinet;
    this.btnClearCountableText = btnClearCountableText;
    this.btnClearText = btnClearText;
    this.btnLater = btnLater;
    this.btnLocation = btnLocation;
    this.btnMoreInformation = btnMoreInformation;
    this.btnOk = btnOk;
    this.buttons = buttons;
    this.cl = cl;
    this.comment = comment;
    this.commentPlus = commentPlus;
    this.content = content;
    this.image = image;
    this.imageOval = imageOval;
    this.margin = margin;
    this.messageBoard = messageBoard;
    this.messageButtons = messageButtons;
    this.messageP1 = messageP1;
    this.messageP2 = messageP2;
    this.recycler = recycler;
    this.scroll = scroll;
    this.txtCounterMessage = txtCounterMessage;
    this.textLabel = textLabel;
    this.textTitle = textTitle;
    this.tvBalance = tvBalance;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361842;
      RecyclerView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = 2131361902;
      View area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = 2131361929;
      Button btnCabinet = ViewBindings.findChildViewById(rootView, id);
      if (btnCabinet == null) {
        break missingId;
      }

      id = 2131361939;
      ImageButton btnClearCountableText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCountableText == null) {
        break missingId;
      }

      id = 2131361948;
      ImageButton btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = 2131361982;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = 2131361990;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = 2131362019;
      Button btnMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInformation == null) {
        break missingId;
      }

      id = 2131362045;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = 2131362051;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = 2131362231;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = 2131362288;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = 2131362308;
      EditText commentPlus = ViewBindings.findChildViewById(rootView, id);
      if (commentPlus == null) {
        break missingId;
      }

      id = 2131362335;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362459;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362460;
      ShapeableImageView imageOval = ViewBindings.findChildViewById(rootView, id);
      if (imageOval == null) {
        break missingId;
      }

      id = 2131362516;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = 2131362529;
      LinearLayout messageBoard = ViewBindings.findChildViewById(rootView, id);
      if (messageBoard == null) {
        break missingId;
      }

      id = 2131362532;
      LinearLayout messageButtons = ViewBindings.findChildViewById(rootView, id);
      if (messageButtons == null) {
        break missingId;
      }

      id = 2131362538;
      LinearLayout messageP1 = ViewBindings.findChildViewById(rootView, id);
      if (messageP1 == null) {
        break missingId;
      }

      id = 2131362551;
      LinearLayout messageP2 = ViewBindings.findChildViewById(rootView, id);
      if (messageP2 == null) {
        break missingId;
      }

      id = 2131362764;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131362815;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = 2131363025;
      TextView txtCounterMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtCounterMessage == null) {
        break missingId;
      }

      id = 2131363050;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = 2131363167;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131363243;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = 2131363256;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = 2131363271;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new DialogAppLayoutBinding((ConstraintLayout) rootView, actions, area, btnCabinet, btnClearCountableText, btnClearText, btnLater, btnLocation, btnMoreInformation, btnOk, buttons, cl, comment, commentPlus, content, image, imageOval, margin, messageBoard, messageButtons, messageP1, messageP2, recycler, scroll, txtCounterMessage, textLabel, textTitle, tvBalance, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
