/*
 * Holds typed references to the views of the stories screen: the background and story images, the
 * close and link controls, the status and title labels, a progress bar and the custom
 * StoriesProgressView. bind looks up ten views by fixed integer ids in order and stops at the
 * first one it cannot find, and inflate builds the layout and then calls bind. One more view, the
 * overlay, is not stored and is searched for each time getOverlay runs.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.weltevik.managetogether.core.views.progress.StoriesProgressView;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_stories.
 */
public final class FragmentStoriesBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout storyContainer;

  @NonNull
  public final ConstraintLayout view5;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * linkButton is typed as plain View, so the lookup accepts any widget class, and only View
   * methods apply to it without a cast.
   */
  @NonNull
  public final View linkButton;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final StoriesProgressView storiesProgress;

  @NonNull
  public final TextView titleText;

  public FragmentStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage, @NonNull AppCompatImageView closeButton, @NonNull ConstraintLayout storyContainer, @NonNull ConstraintLayout view5, @NonNull ImageView storyImage, @NonNull ProgressBar progressBar, @NonNull View linkButton, @NonNull TextView statusLabel, @NonNull StoriesProgressView storiesProgress, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.storyContainer = storyContainer;
    this.view5 = view5;
    this.storyImage = storyImage;
    this.progressBar = progressBar;
    this.linkButton = linkButton;
    this.statusLabel = statusLabel;
    this.storiesProgress = storiesProgress;
    this.titleText = titleText;
  }

  /** The cover laid over the story while something is shown on top of it; taps don't switch stories then. */
  @NonNull
  public View getOverlay() {
    // The overlay is looked up under the root on every call rather than stored. bind never checks
    // this id, so the layout can lack it without bind failing.
    return rootView.findViewById(R.id.overlay);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added to parent by hand only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    int id;
    // The ids here are written as integer literals rather than R.id names. Each must equal the id
    // the layout gives that view, or the lookup returns null and bind throws. Because id is set
    // before each search, a break leaves it at the first literal that failed.
    missingId: {
      id = 2131361902;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131361951;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362071;
      ConstraintLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      id = 2131362396;
      ConstraintLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = 2131362402;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = 2131362739;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362836;
      View linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = 2131362888;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = 2131362893;
      StoriesProgressView storiesProgress = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgress == null) {
        break missingId;
      }

      id = 2131363256;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // here after all ten lookups succeed.
      return new FragmentStoriesBinding((ConstraintLayout) rootView, backgroundImage, closeButton, storyContainer, view5, storyImage, progressBar, linkButton, statusLabel, storiesProgress, titleText);
    }
    // If the failing integer has no resource entry at all, getResourceName throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
