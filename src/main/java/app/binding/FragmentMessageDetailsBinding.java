/*
 * Holds typed references to the views of the message details screen, from the back button and
 * image pager with its circle indicator to the status checkbox, the plus, minus and reply buttons,
 * and the co-author and comment lists. The root NestedScrollView is not looked up by id: bind
 * casts the passed view to it, and the fifteen children are then found beneath it one by one.
 * Instances come only from bind, either directly or through the three-argument inflate, because
 * the constructor is private and there is no single-argument inflate overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import me.relex.circleindicator.CircleIndicator2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_message_details (the message details screen).
 */
public final class FragmentMessageDetailsBinding implements ViewBinding {

  /**
   * Unlike the other fields this one is the root itself, set from the cast in bind rather than
   * from a child lookup; getRoot returns it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final RecyclerView imagePager;

  @NonNull
  public final CircleIndicator2 imageIndicator;

  @NonNull
  public final TextView answerInteractionStatus;

  @NonNull
  public final TextView answerInteraction;

  @NonNull
  public final TextView typeOfInteraction;

  @NonNull
  public final TextView objectInfo;

  @NonNull
  public final RecyclerView coAuthorsList;

  @NonNull
  public final CheckBox statusCheckbox;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button replyButton;

  @NonNull
  public final RecyclerView commentsList;

  /**
   * Private so that every instance goes through bind's lookups; the argument order must match the
   * new expression at the end of bind.
   */
  private FragmentMessageDetailsBinding(@NonNull NestedScrollView scrollView, @NonNull LinearLayout container, @NonNull ImageView backButton, @NonNull FrameLayout imageContainer, @NonNull RecyclerView imagePager, @NonNull CircleIndicator2 imageIndicator, @NonNull TextView answerInteractionStatus, @NonNull TextView answerInteraction, @NonNull TextView typeOfInteraction, @NonNull TextView objectInfo, @NonNull RecyclerView coAuthorsList, @NonNull CheckBox statusCheckbox, @NonNull Button plusButton, @NonNull Button minusButton, @NonNull Button replyButton, @NonNull RecyclerView commentsList) {
    this.scrollView = scrollView;
    this.container = container;
    this.backButton = backButton;
    this.imageContainer = imageContainer;
    this.imagePager = imagePager;
    this.imageIndicator = imageIndicator;
    this.answerInteractionStatus = answerInteractionStatus;
    this.answerInteraction = answerInteraction;
    this.typeOfInteraction = typeOfInteraction;
    this.objectInfo = objectInfo;
    this.coAuthorsList = coAuthorsList;
    this.statusCheckbox = statusCheckbox;
    this.plusButton = plusButton;
    this.minusButton = minusButton;
    this.replyButton = replyButton;
    this.commentsList = commentsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return scrollView;
  }

  @NonNull
  public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, then adds the view
    // itself when asked; in that case parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one records its id before searching. The first null
    // breaks out of the labeled block, skipping the remaining lookups and the return, so the error
    // reports only that first missing id even if several are absent.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imagePager;
      RecyclerView imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.imageIndicator;
      // The generic findChildViewById takes its type from this assignment, so a view that has this
      // id but is not a CircleIndicator2 fails with ClassCastException rather than returning null.
      CircleIndicator2 imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.answerInteractionStatus;
      TextView answerInteractionStatus = ViewBindings.findChildViewById(rootView, id);
      if (answerInteractionStatus == null) {
        break missingId;
      }

      id = R.id.answerInteraction;
      TextView answerInteraction = ViewBindings.findChildViewById(rootView, id);
      if (answerInteraction == null) {
        break missingId;
      }

      id = R.id.typeOfInteraction;
      TextView typeOfInteraction = ViewBindings.findChildViewById(rootView, id);
      if (typeOfInteraction == null) {
        break missingId;
      }

      id = R.id.objectInfo;
      TextView objectInfo = ViewBindings.findChildViewById(rootView, id);
      if (objectInfo == null) {
        break missingId;
      }

      id = R.id.coAuthorsList;
      RecyclerView coAuthorsList = ViewBindings.findChildViewById(rootView, id);
      if (coAuthorsList == null) {
        break missingId;
      }

      id = R.id.statusCheckbox;
      CheckBox statusCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (statusCheckbox == null) {
        break missingId;
      }

      id = R.id.plusButton;
      Button plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.minusButton;
      Button minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.replyButton;
      Button replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.commentsList;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      // The unchecked cast of rootView to NestedScrollView happens last, after every child was
      // found, so a wrong root type surfaces as a ClassCastException only when all fifteen ids are
      // present.
      return new FragmentMessageDetailsBinding((NestedScrollView) rootView, container, backButton, imageContainer, imagePager, imageIndicator, answerInteractionStatus, answerInteraction, typeOfInteraction, objectInfo, coAuthorsList, statusCheckbox, plusButton, minusButton, replyButton, commentsList);
    }
    // getResourceName turns the stored integer id into a name of the form package:id/entry for the
    // message, so a missing commentsList is reported by its entry name rather than as a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
