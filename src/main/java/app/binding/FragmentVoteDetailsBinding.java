/*
 * Binds the views of the vote-details screen layout to typed fields, so screen code can reach them
 * without its own lookups. A caller can inflate the layout through either inflate overload, and
 * both end in bind. A caller can also pass an already inflated tree straight to bind. bind looks
 * up fifteen child views by fixed numeric ids in a set order and stops at the first one absent. It
 * returns a binding only when all fifteen are found. Fields are final and set once in the
 * constructor, and the binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_vote_details.
 */
public final class FragmentVoteDetailsBinding implements ViewBinding {

  /**
   * The layout's top view. bind casts the tree it is given to this type, and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView optionsButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final RecyclerView filesList;

  @NonNull
  public final AppCompatImageView mainImage;

  @NonNull
  public final LinearLayout materialsLayout;

  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final RecyclerView presentList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  /**
   * Stores each view as given without checking it. The usual path is through bind, which has
   * already confirmed that every view exists.
   */
  public FragmentVoteDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageView optionsButton, @NonNull Button actionButton, @NonNull NestedScrollView scrollView, @NonNull CardView imageCard, @NonNull RecyclerView filesList, @NonNull AppCompatImageView mainImage, @NonNull LinearLayout materialsLayout, @NonNull RecyclerView peopleList, @NonNull RecyclerView presentList, @NonNull ProgressBar progressBar, @NonNull RecyclerView imagesList, @NonNull TextView dateText, @NonNull TextView descriptionText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.optionsButton = optionsButton;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.imageCard = imageCard;
    this.filesList = filesList;
    this.mainImage = mainImage;
    this.materialsLayout = materialsLayout;
    this.peopleList = peopleList;
    this.presentList = presentList;
    this.progressBar = progressBar;
    this.imagesList = imagesList;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentVoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attach=false still lets parent supply the root's layout params, while adding is left
    // to addView below. Because of that call, parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vote_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup happens in bind, so inflate fails in the same way bind does when the layout
    // lacks a view.
    return bind(root);
  }

  @NonNull
  public static FragmentVoteDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the single error path below,
    // instead of repeating the throw fifteen times.
    missingId: {
      // The id is a literal number rather than an R.id field, so a change to the layout's ids is
      // not followed here automatically. On failure, getResourceName below turns the number back
      // into a name.
      id = 2131361927;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131361951;
      AppCompatImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = 2131361993;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362192;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362210;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = 2131362318;
      RecyclerView filesList = ViewBindings.findChildViewById(rootView, id);
      if (filesList == null) {
        break missingId;
      }

      id = 2131362489;
      AppCompatImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = 2131362541;
      LinearLayout materialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialsLayout == null) {
        break missingId;
      }

      id = 2131362718;
      RecyclerView peopleList = ViewBindings.findChildViewById(rootView, id);
      if (peopleList == null) {
        break missingId;
      }

      id = 2131362729;
      RecyclerView presentList = ViewBindings.findChildViewById(rootView, id);
      if (presentList == null) {
        break missingId;
      }

      id = 2131362731;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362944;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = 2131363032;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363237;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363256;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast assumes the root of the bound
      // tree is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentVoteDetailsBinding((ConstraintLayout) rootView, backButton, optionsButton, actionButton, scrollView, imageCard, filesList, mainImage, materialsLayout, peopleList, presentList, progressBar, imagesList, dateText, descriptionText, statusText);
    }
    // Turns the failing id into its resource name for the message. This call itself throws if the
    // id is not known to the tree's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. For example, if the view under the
    // fourth id is absent, the first three lookups succeed, id holds the fourth id, and the
    // message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
