package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_vote_details.
 */
public final class FragmentVoteDetailsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View imageButton;

  @NonNull
  public final View imageView;

  @NonNull
  public final View button;

  @NonNull
  public final View nestedScrollView;

  @NonNull
  public final View cardView;

  @NonNull
  public final View recyclerView;

  @NonNull
  public final View imageView2;

  @NonNull
  public final View linearLayout2;

  @NonNull
  public final View recyclerView2;

  @NonNull
  public final View recyclerView3;

  @NonNull
  public final View progressBar;

  @NonNull
  public final View recyclerView4;

  @NonNull
  public final View textView;

  @NonNull
  public final View textView2;

  @NonNull
  public final View textView3;

  public FragmentVoteDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View imageButton, @NonNull View imageView, @NonNull View button, @NonNull View nestedScrollView, @NonNull View cardView, @NonNull View recyclerView, @NonNull View imageView2, @NonNull View linearLayout2, @NonNull View recyclerView2, @NonNull View recyclerView3, @NonNull View progressBar, @NonNull View recyclerView4, @NonNull View textView, @NonNull View textView2, @NonNull View textView3) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.button = button;
    this.nestedScrollView = nestedScrollView;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.imageView2 = imageView2;
    this.linearLayout2 = linearLayout2;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.progressBar = progressBar;
    this.recyclerView4 = recyclerView4;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vote_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361927;
      View imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = 2131361951;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131361993;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362192;
      View nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131362210;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362318;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362489;
      View imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362541;
      View linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131362718;
      View recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131362729;
      View recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = 2131362731;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362944;
      View recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = 2131363032;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363237;
      View textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131363256;
      View textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      return new FragmentVoteDetailsBinding((ConstraintLayout) rootView, imageButton, imageView, button, nestedScrollView, cardView, recyclerView, imageView2, linearLayout2, recyclerView2, recyclerView3, progressBar, recyclerView4, textView, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
