/*
 * Binds the fragment_digital_account layout, exposing its card, close button, scrolling content,
 * FAQ block, filter and tab lists, trial date text and other views. bind looks up the required
 * views in a fixed order and throws on the first missing one; the constructor then adds a second
 * reference to the card and four further views it finds itself with findViewById on the root. The
 * constructor therefore depends on the root already holding the full inflated tree when it runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_digital_account.
 */
public final class FragmentDigitalAccountBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout boardingPassShadow;

  /**
   * Looked up from the card_view id; the same object is also stored in cardLayout.
   */
  @NonNull
  public final FrameLayout cardView;

  /** The card block, as the account observer reads it. */
  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayout contentChild;

  @NonNull
  public final FrameLayout dynamicAccessories;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final AppCompatImageView faqCard;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Held as a plain View, so callers must cast it before using layout-specific methods.
   */
  @NonNull
  public final View constraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView scrollableFilters;

  @NonNull
  public final RecyclerView summaryTabs;

  @NonNull
  public final TextView textTrialExpiredDate;

  /**
   * Read from the wm id as a plain View.
   */
  @NonNull
  public final View wm;

  /** Looked up from the root in the constructor: the empty state, the card actions and the services list. */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout cardActions;

  @NonNull
  public final TextView servicesTitle;

  @NonNull
  public final RecyclerView servicesList;

  /**
   * Besides storing the arguments, this runs four findViewById searches from rootView, so building
   * a binding by hand still touches the view tree.
   */
  public FragmentDigitalAccountBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout boardingPassShadow, @NonNull FrameLayout cardView, @NonNull ImageButton close, @NonNull NestedScrollView content, @NonNull LinearLayout contentChild, @NonNull FrameLayout dynamicAccessories, @NonNull ImageView faq, @NonNull AppCompatImageView faqCard, @NonNull LinearLayout linearLayout, @NonNull View constraintLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView scrollableFilters, @NonNull RecyclerView summaryTabs, @NonNull TextView textTrialExpiredDate, @NonNull View wm) {
    this.rootView = rootView;
    this.boardingPassShadow = boardingPassShadow;
    this.cardView = cardView;
    // cardLayout and cardView are the same FrameLayout instance, so a change made through either
    // name is visible through the other.
    this.cardLayout = cardView;
    this.close = close;
    this.content = content;
    this.contentChild = contentChild;
    this.dynamicAccessories = dynamicAccessories;
    this.faq = faq;
    this.faqCard = faqCard;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.scrollableFilters = scrollableFilters;
    this.summaryTabs = summaryTabs;
    this.textTrialExpiredDate = textTrialExpiredDate;
    this.wm = wm;
    // findViewById searches the whole tree under rootView, including the root itself, and returns
    // null when no view has the id.
    this.emptyLayout = rootView.findViewById(R.id.empty_layout);
    this.cardActions = rootView.findViewById(R.id.card_actions);
    this.servicesTitle = rootView.findViewById(R.id.services_title);
    this.servicesList = rootView.findViewById(R.id.services_list);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; addView afterwards does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_digital_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalAccountBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw below can name the view that was not found.
    int id;
    // Every null result jumps straight to the throw; the order of lookups decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.boarding_pass_shadow;
      FrameLayout boardingPassShadow = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassShadow == null) {
        break missingId;
      }

      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_child;
      LinearLayout contentChild = ViewBindings.findChildViewById(rootView, id);
      if (contentChild == null) {
        break missingId;
      }

      id = R.id.dynamic_accessories;
      FrameLayout dynamicAccessories = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAccessories == null) {
        break missingId;
      }

      id = R.id.faq;
      ImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faq_card;
      AppCompatImageView faqCard = ViewBindings.findChildViewById(rootView, id);
      if (faqCard == null) {
        break missingId;
      }

      id = R.id.faq_container;
      // The view under faq_container is bound to the field named linearLayout.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      View constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollable_filters;
      RecyclerView scrollableFilters = ViewBindings.findChildViewById(rootView, id);
      if (scrollableFilters == null) {
        break missingId;
      }

      id = R.id.summary_tabs;
      RecyclerView summaryTabs = ViewBindings.findChildViewById(rootView, id);
      if (summaryTabs == null) {
        break missingId;
      }

      id = R.id.text_trial_expired_date;
      TextView textTrialExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (textTrialExpiredDate == null) {
        break missingId;
      }

      id = R.id.wm;
      View wm = ViewBindings.findChildViewById(rootView, id);
      if (wm == null) {
        break missingId;
      }
      // Only the views found in this method are passed in; the four extra views are found later
      // inside the constructor.
      return new FragmentDigitalAccountBinding((ConstraintLayout) rootView, boardingPassShadow, cardView, close, content, contentChild, dynamicAccessories, faq, faqCard, linearLayout, constraintLayout, progressBar, scrollableFilters, summaryTabs, textTrialExpiredDate, wm);
    }
    // Reached only after a break, so id is the id of the first required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
