/*
 * Collects the views of the fragment_idea_direction layout into typed fields, grouping some into
 * nested holders for the stage panel and the four stage sections. bind looks up four panel roots
 * by id, builds panel bindings from the views found inside each, and passes them with the
 * top-level views to the constructor. The constructor then finds the stage title, the section
 * containers and the two buttons itself, so construction also depends on the layout. Every lookup
 * goes through find, which throws at the first absent id instead of collecting all failures.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.core.widget.NestedScrollView;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_idea_direction: the panels DirectionBindingFactory builds plus the stage
 * title, the four stage sections and the two buttons DirectionFragment reads.
 */
public final class FragmentIdeaDirectionBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;
  @NonNull public final AppCompatImageView ideaTop;
  @NonNull public final AppCompatImageView ideaBottom;
  @NonNull public final ListPanelBinding approvedIdeas;
  @NonNull public final ListPanelBinding roomsCurrent;
  @NonNull public final MultiLayoutBinding editIdea;
  /**
   * Built from the root of the MultiLayoutBinding passed as stageLayout rather than stored as that
   * binding. Its skillsConstr and roomsDescr are looked up again from that root.
   */
  @NonNull public final StageLayout stageLayout;
  @NonNull public final TextView errorDrop;
  @NonNull public final TextView stageTitle;
  @NonNull public final IdeasSection ideasSection;
  @NonNull public final ExpertSection expertSection;
  @NonNull public final VotesSection votesSection;
  @NonNull public final ResultsSection resultsSection;
  @NonNull public final View primaryButton;
  @NonNull public final View secondaryButton;

  /**
   * This constructor does lookups of its own against rootView. It throws NullPointerException when
   * stageTitle, any of the four section containers or either button is missing, and the section
   * constructors throw in turn for their inner views.
   */
  public FragmentIdeaDirectionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ideaTop, @NonNull AppCompatImageView ideaBottom, @NonNull ListPanelBinding approvedIdeas, @NonNull ListPanelBinding roomsCurrent, @NonNull MultiLayoutBinding editIdea, @NonNull MultiLayoutBinding stageLayout, @NonNull TextView errorDrop) {
    this.rootView = rootView;
    this.ideaTop = ideaTop;
    this.ideaBottom = ideaBottom;
    this.approvedIdeas = approvedIdeas;
    this.roomsCurrent = roomsCurrent;
    this.editIdea = editIdea;
    this.stageLayout = new StageLayout(stageLayout.getRoot());
    this.errorDrop = errorDrop;
    this.stageTitle = find(rootView, R.id.stageTitle);
    this.ideasSection = new IdeasSection(find(rootView, R.id.ideasContainer));
    this.expertSection = new ExpertSection(find(rootView, R.id.expertContainer));
    this.votesSection = new VotesSection(find(rootView, R.id.votesScroll));
    this.resultsSection = new ResultsSection(find(rootView, R.id.resultsScroll));
    this.primaryButton = find(rootView, R.id.primaryButton);
    this.secondaryButton = find(rootView, R.id.secondaryButton);
  }

  /**
   * Uses View.findViewById, which also matches parent itself. The unchecked cast means a view of
   * the wrong class surfaces as ClassCastException at the call site that assigns the result, not
   * inside this method.
   */
  @SuppressWarnings("unchecked")
  static <T extends View> T find(View parent, int id) {
    View view = parent.findViewById(id);
    // Fails fast, naming the id by its resource name in the same message format that the bind
    // methods use.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }
    return (T) view;
  }

  /** The sort panel of the group stage (groupList). */
  public static final class StageLayout {
    @NonNull public final View root;
    @NonNull public final RadioGroup skillsConstr;
    @NonNull public final TextView roomsDescr;

    /**
     * Searches only within root, so the radio group and the text view must be root itself or lie
     * inside the stage panel.
     */
    StageLayout(View root) {
      this.root = root;
      this.skillsConstr = find(root, R.id.skillsConstr);
      this.roomsDescr = find(root, R.id.roomsDescr);
    }
  }

  public static final class IdeasSection {
    @NonNull public final View ideasContainer;
    @NonNull public final RecyclerView ideasList;

    /**
     * The container is stored as given, and the list is searched only inside it, so a matching id
     * elsewhere in the layout does not count.
     */
    IdeasSection(View root) {
      this.ideasContainer = root;
      this.ideasList = find(root, R.id.ideasList);
    }
  }

  public static final class ExpertSection {
    @NonNull public final View expertContainer;
    @NonNull public final RecyclerView expertList;

    ExpertSection(View root) {
      this.expertContainer = root;
      this.expertList = find(root, R.id.expertList);
    }
  }

  public static final class VotesSection {
    @NonNull public final View votesScroll;
    @NonNull public final RadioGroup votesRadioGroup;
    @NonNull public final RadioButton votesRadioFirst;
    @NonNull public final RadioButton votesRadioSecond;
    @NonNull public final RecyclerView votesList;

    /**
     * All four inner views are looked up within the votes scroll view, so a radio button placed
     * outside it fails even if it exists elsewhere in the layout.
     */
    VotesSection(View root) {
      this.votesScroll = root;
      this.votesRadioGroup = find(root, R.id.votesRadioGroup);
      this.votesRadioFirst = find(root, R.id.votesRadioFirst);
      this.votesRadioSecond = find(root, R.id.votesRadioSecond);
      this.votesList = find(root, R.id.votesList);
    }
  }

  public static final class ResultsSection {
    @NonNull public final View resultsScroll;
    @NonNull public final ImageView resultsImage;
    @NonNull public final TextView resultsTitle;
    @NonNull public final TextView resultsText;
    @NonNull public final CardView resultsCard;
    @NonNull public final RecyclerView resultsList;

    /**
     * Lookups run in field order. Since this runs inside the outer constructor, the first missing
     * view aborts the whole binding.
     */
    ResultsSection(View root) {
      this.resultsScroll = root;
      this.resultsImage = find(root, R.id.resultsImage);
      this.resultsTitle = find(root, R.id.resultsTitle);
      this.resultsText = find(root, R.id.resultsText);
      this.resultsCard = find(root, R.id.resultsCard);
      this.resultsList = find(root, R.id.resultsList);
    }
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout parameters here. Attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_idea_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaDirectionBinding bind(@NonNull View rootView) {
    // The same panels DirectionBindingFactory builds: each panel resolves its own roomsList.
    View groupApproved = find(rootView, R.id.groupApproved);
    View groupCurrent = find(rootView, R.id.groupCurrent);
    View groupSend = find(rootView, R.id.groupSend);
    View groupList = find(rootView, R.id.groupList);
    // Each panel's inner views are searched only inside that panel, so the same id can repeat
    // across panels, as roomsList does in groupApproved and groupList. The casts require
    // groupApproved and groupCurrent to be ConstraintLayouts.
    ListPanelBinding approvedIdeas = new ListPanelBinding((ConstraintLayout) groupApproved, find(groupApproved, R.id.roomsList), 0);
    ListPanelBinding roomsCurrent = new ListPanelBinding((ConstraintLayout) groupCurrent, find(groupCurrent, R.id.roomsFound), 1);
    // groupSend must be a NestedScrollView, and its five inner views are cast to the types this
    // MultiLayoutBinding constructor takes.
    MultiLayoutBinding editIdea = new MultiLayoutBinding((NestedScrollView) groupSend, (CardView) find(groupSend, R.id.cardIdea),
        (ImageView) find(groupSend, R.id.ideaImage), (RecyclerView) find(groupSend, R.id.photosList),
        (TextView) find(groupSend, R.id.titleText), (TextView) find(groupSend, R.id.textIdea));
    // Uses a different MultiLayoutBinding constructor, taking two radio buttons, a list, a radio
    // group and a text view. skillsConstr and roomsDescr found here are found again by StageLayout
    // from this panel's root.
    MultiLayoutBinding stageLayout = new MultiLayoutBinding((NestedScrollView) groupList, (RadioButton) find(groupList, R.id.radioActual),
        (RadioButton) find(groupList, R.id.radioPopular), (RecyclerView) find(groupList, R.id.roomsList),
        (RadioGroup) find(groupList, R.id.skillsConstr), (TextView) find(groupList, R.id.roomsDescr));
    // ideaTop, ideaBottom and errorDrop are found here from the layout root, while the constructor
    // finds the remaining top-level views. The root cast requires a ConstraintLayout.
    return new FragmentIdeaDirectionBinding((ConstraintLayout) rootView, find(rootView, R.id.ideaTop), find(rootView, R.id.ideaBottom),
        approvedIdeas, roomsCurrent, editIdea, stageLayout, find(rootView, R.id.errorDrop));
  }
}
