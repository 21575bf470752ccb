/*
 * Binds the problem-address layout in two steps. bind finds twelve views and two included layouts
 * by id, throws on the first one missing, and passes them to the constructor. The constructor
 * stores those, then runs a second, unchecked set of findViewById lookups on the root. These fill
 * the address-screen fields and four nested holders, each of which searches within the view found
 * for its own id. Because those lookups sit in the constructor, they run on every construction,
 * whether through bind or direct.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.VariantBinding;
import com.weltevik.managetogether.R;
import includes.IncludedViewBinding;

/**
 * View binding for layout fragment_problem_address.
 */
public final class FragmentProblemAddressBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VariantBinding variantBinding;

  @NonNull
  public final AppCompatImageButton firstButton;

  @NonNull
  public final AppCompatImageButton secondButton;

  @NonNull
  public final AppCompatImageButton thirdButton;

  @NonNull
  public final AppCompatImageButton fourthButton;

  @NonNull
  public final ImageView imageView;

  /**
   * rootLayout is a child found by id, separate from rootView, which is the layout's top
   * ConstraintLayout.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * listContainer and recyclerView are separate lookups; nothing here checks that the list sits
   * inside the container.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludedViewBinding includedBinding;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Besides storing its arguments, the constructor searches rootView again, so the extra fields
   * reflect rootView as it stands at construction.
   */
  public FragmentProblemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull VariantBinding variantBinding, @NonNull AppCompatImageButton firstButton, @NonNull AppCompatImageButton secondButton, @NonNull AppCompatImageButton thirdButton, @NonNull AppCompatImageButton fourthButton, @NonNull ImageView imageView, @NonNull View rootLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView, @NonNull IncludedViewBinding includedBinding, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.variantBinding = variantBinding;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.includedBinding = includedBinding;
    this.firstText = firstText;
    this.secondText = secondText;
    // The address screen's views, looked up by name in the same layout.
    this.title = rootView.findViewById(R.id.title);
    this.addressText = rootView.findViewById(R.id.address_text);
    this.pin = rootView.findViewById(R.id.pin);
    this.targetButton = rootView.findViewById(R.id.target_button);
    this.centerButton = rootView.findViewById(R.id.center_button);
    this.zoomInButton = rootView.findViewById(R.id.zoom_in_button);
    this.zoomOutButton = rootView.findViewById(R.id.zoom_out_button);
    this.statusBarSpacer = rootView.findViewById(R.id.status_bar_spacer);
    this.commentsList = rootView.findViewById(R.id.comments_list);
    this.bottomSheet = rootView.findViewById(R.id.bottom_sheet);
    this.mainContainer = rootView.findViewById(R.id.main_container);
    this.headerContainer = rootView.findViewById(R.id.header_container);
    this.nearMessagesContainer = rootView.findViewById(R.id.near_messages_container);
    this.tvNearMessageTitle = rootView.findViewById(R.id.tv_near_message_title);
    // Each holder receives the view found for its id and runs its own lookups inside that view
    // only. An id used in several included blocks therefore resolves to the copy within each
    // block.
    this.buttons = new Buttons(rootView.findViewById(R.id.buttons));
    this.banner = new Banner(rootView.findViewById(R.id.banner));
    this.nearMessage = new NearMessage(rootView.findViewById(R.id.near_message));
    this.hintLayout = new HintLayout(rootView.findViewById(R.id.hint_layout));
  }

  public final TextView title;

  public final TextView addressText;

  public final View pin;

  public final View targetButton;

  public final View centerButton;

  public final View zoomInButton;

  public final View zoomOutButton;

  public final View statusBarSpacer;

  public final RecyclerView commentsList;

  public final View bottomSheet;

  public final View mainContainer;

  public final View headerContainer;

  public final View nearMessagesContainer;

  public final TextView tvNearMessageTitle;

  /**
   * Holder for the block under R.id.buttons; its three buttons are reached as
   * buttons.continueButton and so on.
   */
  public final Buttons buttons;

  public final Banner banner;

  public final NearMessage nearMessage;

  /**
   * Exposes only hintContainer; the view found under hint_layout is not kept.
   */
  public final HintLayout hintLayout;

  /** The included row of buttons under the map. */
  public static final class Buttons {
    public final View container;
    public final View continueButton;
    public final View skipButton;
    public final View returnButton;

    /**
     * container keeps the block's root itself, while the three button fields are looked up beneath
     * it.
     */
    Buttons(View root) {
      this.container = root;
      this.continueButton = root.findViewById(R.id.continue_button);
      this.skipButton = root.findViewById(R.id.skip_button);
      this.returnButton = root.findViewById(R.id.return_button);
    }
  }

  /** The included status banner over the map. */
  public static final class Banner {
    public final View container;
    public final View content;
    public final ImageView icon;
    public final TextView message;
    public final View actions;
    public final TextView actionButton;
    public final View closeButton;

    /**
     * container is the passed root rather than a lookup, so it is set whenever a root is given;
     * the other six fields come from searches inside it.
     */
    Banner(View root) {
      this.container = root;
      this.content = root.findViewById(R.id.content);
      this.icon = root.findViewById(R.id.icon);
      this.message = root.findViewById(R.id.message);
      this.actions = root.findViewById(R.id.actions);
      this.actionButton = root.findViewById(R.id.action_button);
      this.closeButton = root.findViewById(R.id.close_button);
    }
  }

  /** The included "messages nearby" button block. */
  public static final class NearMessage {
    public final View btnNearMessage;

    /**
     * Keeps only the inner btn_near_message view, not the block's root.
     */
    NearMessage(View root) {
      this.btnNearMessage = root.findViewById(R.id.btn_near_message);
    }
  }

  /** The included hint block. */
  public static final class HintLayout {
    public final View hintContainer;

    /**
     * Like NearMessage, keeps only the inner view and not the root it searched.
     */
    HintLayout(View root) {
      this.hintContainer = root.findViewById(R.id.hint_container);
    }
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false for the inflater. Attaching goes through addView below, which needs
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_problem_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The two included layouts, variant_binding and included_binding,
    // are bound as soon as found, before the lookups after them run.
    missingId: {
      // Some ids here are int literals rather than R.id names. They are passed to
      // findChildViewById like the others, and a miss still goes through getResourceName.
      id = 2131361865;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.variant_binding;
      View variantBindingView = ViewBindings.findChildViewById(rootView, id);
      if (variantBindingView == null) {
        break missingId;
      }
      VariantBinding variantBinding = VariantBinding.bind(variantBindingView);

      id = 2131361927;
      AppCompatImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131361951;
      AppCompatImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131361955;
      AppCompatImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362025;
      AppCompatImageButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131362111;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = 2131362337;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362622;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131362623;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.included_binding;
      View includedBindingView = ViewBindings.findChildViewById(rootView, id);
      if (includedBindingView == null) {
        break missingId;
      }
      IncludedViewBinding includedBinding = IncludedViewBinding.bind(includedBindingView);

      id = 2131363256;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363259;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      // The cast and constructor call happen only after all fourteen lookups succeed. The
      // constructor then performs its own extra lookups, which bind does not check.
      return new FragmentProblemAddressBinding((ConstraintLayout) rootView, titleText, variantBinding, firstButton, secondButton, thirdButton, fourthButton, imageView, rootLayout, frameLayout, listContainer, recyclerView, includedBinding, firstText, secondText);
    }
    // If the int id has no resource entry, getResourceName throws Resources.NotFoundException
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
