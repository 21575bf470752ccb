/*
 * Gathers the views of the fragment_intro_main layout: three required top-level views and eight
 * tiles, each wrapped in a Card that resolves its optional parts by shared ids. The binding is
 * built either by bind, which looks up each tile by its own id, or by the second constructor,
 * which wraps the roots of already built panel bindings in the same Card type. Both paths end in
 * the first constructor. Card lookups never report a missing part, so callers must check each Card
 * field for null, while a missing top-level view or tile makes bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.panel.ImageButtonPanel;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_intro_main (the home screen of HomeFragment): the top bar, the
 * stories row and the tiles. Each tile is a {@link Card}; the views a tile has are found inside it
 * by the shared card_* ids, so a tile's field is null when it has no such view.
 */
public final class FragmentIntroMainBinding implements ViewBinding {

  /** The views of one home tile, looked up inside the tile. */
  public static final class Card {
    @NonNull
    public final View root;

    /** The tile itself. */
    @NonNull
    public final View rootLayout;

    public final View headerView;

    public final View titleView;

    public final View descriptionView;

    public final View actionView;

    public final View contentView;

    public final View primaryButton;

    public final View secondaryButton;

    public final View listView;

    /**
     * Filled from the same card_list lookup as listView. The assignment casts the result, so a
     * card_list view that is not a RecyclerView makes the Card constructor throw
     * ClassCastException.
     */
    public final RecyclerView recyclerView;

    public final View progress;

    /**
     * Uses plain findViewById on the tile, so each field is either a view found inside the tile
     * (or the tile itself) or null. No exception is raised for a missing part.
     */
    public Card(@NonNull View root) {
      this.root = root;
      // root and rootLayout always refer to the same view.
      this.rootLayout = root;
      this.headerView = root.findViewById(R.id.card_header);
      this.titleView = root.findViewById(R.id.card_title);
      this.descriptionView = root.findViewById(R.id.card_description);
      this.actionView = root.findViewById(R.id.card_action);
      this.contentView = root.findViewById(R.id.card_content);
      this.primaryButton = root.findViewById(R.id.card_primary);
      this.secondaryButton = root.findViewById(R.id.card_secondary);
      this.listView = root.findViewById(R.id.card_list);
      this.recyclerView = root.findViewById(R.id.card_list);
      this.progress = root.findViewById(R.id.card_progress);
    }
  }

  @NonNull
  public final ConstraintLayout rootView;

  /** Opens the drawer. */
  @NonNull
  public final ImageButton settingsButton;

  /** Marks that one of the user's services has news. */
  @NonNull
  public final ImageView imageNew;

  /** The stories row. */
  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final Card updateCard;

  @NonNull
  public final Card profileCard;

  @NonNull
  public final Card servicesCard;

  @NonNull
  public final Card accountCard;

  @NonNull
  public final Card loyaltyCard;

  @NonNull
  public final Card messagesCard;

  /** The news card. */
  @NonNull
  public final Card featuresCard;

  /** The special items (banners) under the news. */
  @NonNull
  public final Card actionsCard;

  public FragmentIntroMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton settingsButton, @NonNull ImageView imageNew, @NonNull RecyclerView resultsList, @NonNull Card updateCard, @NonNull Card profileCard, @NonNull Card servicesCard, @NonNull Card accountCard, @NonNull Card loyaltyCard, @NonNull Card messagesCard, @NonNull Card featuresCard, @NonNull Card actionsCard) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
    this.imageNew = imageNew;
    this.resultsList = resultsList;
    this.updateCard = updateCard;
    this.profileCard = profileCard;
    this.servicesCard = servicesCard;
    this.accountCard = accountCard;
    this.loyaltyCard = loyaltyCard;
    this.messagesCard = messagesCard;
    this.featuresCard = featuresCard;
    this.actionsCard = actionsCard;
  }

  /**
   * The binding as IntroMainBindingFunction builds it from the home layout's panels: each panel is
   * taken as one tile, in the order HomeFragment reads the tiles.
   */
  public FragmentIntroMainBinding(@NonNull ConstraintLayout rootView, @NonNull ListPanelBinding listPanel,
      @NonNull ImageView imageNew, @NonNull CardContainerBinding panel, @NonNull TextCardBinding transportCard,
      @NonNull ThemeItemBinding themesPanel, @NonNull ImageButtonPanel eduPanel, @NonNull AchieveItemBinding mixPanel,
      @NonNull TextCardBinding namesCard, @NonNull ImageButton buttonMain, @NonNull RecyclerView resultCalendar,
      @NonNull MultiLayoutBinding systemsPanel) {
    // Maps panels to tiles by position: panel becomes updateCard, mixPanel profileCard, eduPanel
    // servicesCard, namesCard accountCard, transportCard loyaltyCard, themesPanel messagesCard,
    // listPanel featuresCard and systemsPanel actionsCard. buttonMain becomes settingsButton and
    // resultCalendar becomes resultsList.
    this(rootView, buttonMain, imageNew, resultCalendar, new Card(panel.getRoot()), new Card(mixPanel.getRoot()),
        new Card(eduPanel.getRoot()), new Card(namesCard.getRoot()), new Card(transportCard.getRoot()),
        new Card(themesPanel.getRoot()), new Card(listPanel.getRoot()), new Card(systemsPanel.getRoot()));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout parameters. With attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_intro_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.image_new;
      ImageView imageNew = ViewBindings.findChildViewById(rootView, id);
      if (imageNew == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      // The order here must match the tile parameters of the constructor call below. For example,
      // index 6 is features_card, which is passed as cards[6] into featuresCard.
      int[] cardIds = {R.id.update_card, R.id.profile_card, R.id.services_card, R.id.account_card,
          R.id.loyalty_card, R.id.messages_card, R.id.features_card, R.id.actions_card};
      Card[] cards = new Card[cardIds.length];
      for (int i = 0; i < cardIds.length; i++) {
        // id is updated before the lookup, so a missing tile is reported by its own id. Any cards
        // built before it are dropped.
        id = cardIds[i];
        View card = ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
          break missingId;
        }
        // Card construction does not check for missing inner views, so a tile passes here as long
        // as its own id is found.
        cards[i] = new Card(card);
      }
      // The cast requires the view passed to bind to be a ConstraintLayout.
      return new FragmentIntroMainBinding((ConstraintLayout) rootView, settingsButton, imageNew, resultsList,
          cards[0], cards[1], cards[2], cards[3], cards[4], cards[5], cards[6], cards[7]);
    }
    // Shared error path for the three single lookups and the tile loop, naming whichever id was
    // set last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
