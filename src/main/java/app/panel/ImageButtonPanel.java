package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltevik.managetogether.R;

/**
 * One binding type shared by the panels that hold an icon and up to three texts (title, body,
 * label); layoutVariant tells which layout it holds.
 */
public final class ImageButtonPanel implements ViewBinding {

  @NonNull
  public final ViewGroup rootView;

  public final View iconView;

  public final View titleView;

  public final View bodyView;

  public final View labelView;

  public final int layoutVariant;

  public ImageButtonPanel(@NonNull ViewGroup rootView, View iconView, View titleView, View bodyView,
      View labelView, int layoutVariant) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.labelView = labelView;
    this.layoutVariant = layoutVariant;
    this.btnPrimary = rootView.findViewById(R.id.btn_primary);
    this.btnSecondary = rootView.findViewById(R.id.btn_secondary);
  }

  /** The footer's two buttons, where the panel holds them (the problem form's footer). */
  public final TextView btnPrimary;

  public final TextView btnSecondary;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonPanel inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_list_image_button_panel_horizontal_4, parent, false);
    return bind(root);
  }

  /**
   * The icon and the three texts must all be there and the root must be a ConstraintLayout;
   * the first missing id throws a NullPointerException naming it.
   */
  @NonNull
  public static ImageButtonPanel bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new ImageButtonPanel((ConstraintLayout) rootView, icon, title, body, label, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
