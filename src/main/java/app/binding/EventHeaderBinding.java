/*
 * Holds typed references to the event_header layout: a banner action button, a message text, an
 * icon, a close control and container views under a LinearLayout root. inflate builds the tree and
 * bind resolves seven children in a fixed order. bind throws NullPointerException naming the first
 * ID it cannot find. Four of the children are exposed only as View, so callers that need a
 * specific widget API must cast them.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;
import android.widget.LinearLayout;

/**
 * View binding for layout event_header.
 */
public final class EventHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bannerAction;

  /**
   * Typed as plain View, so only View methods such as visibility and click listeners are available
   * without a cast.
   */
  @NonNull
  public final View bannerContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final View actionLayout;

  /**
   * Typed as View rather than Button, so any view carrying the btn_close ID satisfies the lookup.
   */
  @NonNull
  public final View btnClose;

  @NonNull
  public final View llContent;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The order of assignments has no effect: every field is final and is set before the constructor
   * returns.
   */
  public EventHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button bannerAction, @NonNull View bannerContainer, @NonNull TextView message, @NonNull View actionLayout, @NonNull View btnClose, @NonNull View llContent, @NonNull ImageView ivIcon) {
    this.bannerAction = bannerAction;
    this.bannerContainer = bannerContainer;
    this.message = message;
    this.actionLayout = actionLayout;
    this.btnClose = btnClose;
    this.llContent = llContent;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflated root is returned rather than the parent. Attaching, if asked
    // for, happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.event_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup so the failure path can name the missing view. The lookups search
    // descendants only and skip the root itself.
    missingId: {
      id = R.id.banner_action;
      Button bannerAction = ViewBindings.findChildViewById(rootView, id);
      if (bannerAction == null) {
        break missingId;
      }

      id = R.id.banner_container;
      View bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.action_layout;
      View actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      View llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout.
      return new EventHeaderBinding((LinearLayout) rootView, bannerAction, bannerContainer, message, actionLayout, btnClose, llContent, ivIcon);
    }
    // getResourceName converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
