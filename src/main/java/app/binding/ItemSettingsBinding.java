/*
 * Binds the item_settings layout: a LinearLayout root with a check box and a text. The inflate
 * overloads reach bind. bind finds both views by numeric ids written inline rather than through R
 * constants, and throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_settings.
 */
public final class ItemSettingsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the AppCompat check box, so the view found under the first id must be of that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView textView;

  public ItemSettingsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the view is added by addView, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This literal must match the check box's id in the inflated layout; otherwise the lookup
      // returns null and the block is left.
      id = 2131362122;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Same rule for the text: the literal must match its id in the layout, or bind throws.
      id = 2131363258;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      return new ItemSettingsBinding((LinearLayout) rootView, checkBox, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
