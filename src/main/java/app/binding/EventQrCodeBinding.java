/*
 * Holds typed references to the event_qr_code layout: a QR image, a progress bar and three text
 * views, plus an inner ConstraintLayout, all under a ConstraintLayout root. inflate creates the
 * tree and bind looks up six children in order. The binding is constructed only when every child
 * is present; otherwise a NullPointerException names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout event_qr_code.
 */
public final class EventQrCodeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found under the layout ID. The lookup skips the root itself, so this
   * is always a descendant and never the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView connectionTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView positionView;

  public EventQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ImageView qrImage, @NonNull ProgressBar progressBar, @NonNull TextView connectionTextView, @NonNull TextView messageTextView, @NonNull TextView positionView) {
    this.rootView = rootView;
    this.layout = layout;
    this.qrImage = qrImage;
    this.progressBar = progressBar;
    this.connectionTextView = connectionTextView;
    this.messageTextView = messageTextView;
    this.positionView = positionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. A true attachToParent then adds
    // the root manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.event_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // When any lookup returns null, control leaves this block with id naming that view, and the
    // code after the block builds the exception message from it. For example, if qr_image is
    // missing, layout was already found and qr_image is the ID reported.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.connection_text_view;
      TextView connectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.position_view;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }
      // Arguments follow the constructor order; the three TextViews would swap silently if
      // reordered. The cast requires a ConstraintLayout root.
      return new EventQrCodeBinding((ConstraintLayout) rootView, layout, qrImage, progressBar, connectionTextView, messageTextView, positionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
