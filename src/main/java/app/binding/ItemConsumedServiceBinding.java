/*
 * Binds the item_consumed_service layout: a LinearLayout root with two texts, one for a service
 * name and one for a creation time. The three inflate overloads each pass a null parent or a false
 * attach flag down to the three-argument one. That overload inflates the view detached and hands
 * the root to bind. bind looks up both texts in order and throws if either is absent.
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
 * View binding for layout item_consumed_service.
 */
public final class ItemConsumedServiceBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView createdAt;

  public ItemConsumedServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView serviceName, @NonNull TextView createdAt) {
    this.rootView = rootView;
    this.serviceName = serviceName;
    this.createdAt = createdAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumedServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Gives the new root the parent's layout params but never attaches it, so the caller must add
    // it to a container itself.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemConsumedServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the view is added exactly once,
    // by addView. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_consumed_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumedServiceBinding bind(@NonNull View rootView) {
    int id;
    // If service_name is missing, the created_at lookup never runs and the message names
    // service_name. Each failure leaves id at the id that was tried.
    missingId: {
      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }
      id = R.id.created_at;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }
      // Both texts were found; the root passed to bind must be a LinearLayout for this cast to
      // hold.
      return new ItemConsumedServiceBinding((LinearLayout) rootView, serviceName, createdAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
