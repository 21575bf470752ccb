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

/**
 * Holds the views of one inflated card layout; every field is non-null once built, since inflate()
 * throws instead of returning a partial binding.
 */
public final class ItemCardBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final AppCompatCheckedTextView checkedText;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subheading;

  public ItemCardBinding(@NonNull CardView rootView, @NonNull ImageView badge,
      @NonNull TextView badgeText, @NonNull AppCompatCheckedTextView checkedText,
      @NonNull ImageView dot, @NonNull TextView date, @NonNull TextView heading,
      @NonNull TextView subheading, @NonNull ImageView icon, @NonNull ImageView trailingIcon,
      @NonNull RecyclerView list, @NonNull TextView price) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeText = badgeText;
    this.checkedText = checkedText;
    this.dot = dot;
    this.date = date;
    this.heading = heading;
    this.subheading = subheading;
    this.icon = icon;
    this.trailingIcon = trailingIcon;
    this.list = list;
    this.price = price;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false so the parent only supplies layout params; the caller still adds the
    // root to a parent.
    View rootView = inflater.inflate(2131558662, parent, false);
    int id;
    // Each lookup sets id before searching, so on any null the break leaves id naming the view
    // that was not found.
    missingId: {
      id = 2131361885;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131361886;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131361984;
      AppCompatCheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = 2131362104;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = 2131362105;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131362205;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = 2131362206;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      id = 2131362474;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362488;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // Required by the layout but not kept in the binding.
      id = 2131362555;
      // Looked up only so a layout lacking this view fails here; the result is dropped.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException.
      return new ItemCardBinding((CardView) rootView, badge, badgeText, checkedText, dot, date,
          heading, subheading, icon, trailingIcon, list, price);
    }
    // Turns the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
