/*
 * Inflates a card layout and collects references to its images, texts, checked text, nested list
 * and price, so one card can be filled in. inflate checks twelve child ids in order under the new
 * root. It returns a binding when all twelve are present and throws with the first absent id's
 * name otherwise. The content layout is checked but not kept, and the description view is found
 * separately by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView count;

  @NonNull
  public final AppCompatCheckedTextView checkedText;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  /** The comment's text (the card layout's description view). */
  @NonNull
  public final TextView description;

  /**
   * In this argument list thumbnail comes before date, and subtitle follows title, which differs
   * from the field order; positional callers must match this list.
   */
  public ItemCardBinding(@NonNull CardView rootView, @NonNull ImageView badge,
      @NonNull TextView count, @NonNull AppCompatCheckedTextView checkedText,
      @NonNull ImageView thumbnail, @NonNull TextView date, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull RecyclerView list, @NonNull TextView price) {
    this.rootView = rootView;
    this.badge = badge;
    this.count = count;
    this.checkedText = checkedText;
    this.thumbnail = thumbnail;
    this.date = date;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.image = image;
    this.list = list;
    this.price = price;
    // description is not among inflate's checked lookups; it is searched for under rootView here,
    // using the app's R class instead of a literal id.
    this.description = rootView.findViewById(com.weltevik.managetogether.R.id.description);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The card is inflated detached from parent, and parent, if given, only shapes its layout
    // parameters.
    View rootView = inflater.inflate(2131558662, parent, false);
    int id;
    // A missing view breaks out of this block with id still holding the id of the failed lookup.
    missingId: {
      id = 2131361885;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131361886;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = 2131361984;
      AppCompatCheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = 2131362104;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131362105;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131362205;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362206;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362474;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362488;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Required by the layout but not kept in the binding.
      id = 2131362555;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      // Its absence still aborts inflate, even though no field refers to it.
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362768;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131362888;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws; the eleven kept children are passed in
      // constructor order.
      return new ItemCardBinding((CardView) rootView, badge, count, checkedText, thumbnail, date,
          title, subtitle, icon, image, list, price);
    }
    // Example: if count is missing, badge has already been found, the block breaks with id set to
    // count's id, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
