/*
 * Binds the item_participant layout: a LinearLayout root with three texts for a name, a contact
 * and a status. The three inflate overloads fill in a null parent or a false attach flag and reach
 * bind. bind requires all three texts and throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout item_participant.
 */
public final class ItemParticipantBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView statusText;

  public ItemParticipantBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView contactText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.contactText = contactText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the view is added once, by addView, and only when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order name, contact, status. The first null leaves id at that id and
    // exits the block.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      // The root passed to bind must be a LinearLayout for this cast.
      return new ItemParticipantBinding((LinearLayout) rootView, nameText, contactText, statusText);
    }
    // getResourceName turns the failing id into its full resource name for the message. For
    // example, it gives the status_text entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
