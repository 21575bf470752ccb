/*
 * Binds the vote-question screen layout to typed fields: a closed label, the answers and images
 * lists, six buttons, and the question's number, text, hint and image. Both inflate overloads end
 * in bind. bind looks up thirteen child views by R.id in a fixed order, stops at the first one
 * missing and reports it, and otherwise builds the binding from the root cast to ConstraintLayout.
 * One view is exposed under two fields, voteButton and fourthButton, which always refer to the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_vote_question.
 */
public final class FragmentVoteQuestionBinding implements ViewBinding {

  /**
   * The layout's top view, returned unchanged by getRoot and cast from the bound tree in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView closedLabel;

  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final Button previousButton;

  /**
   * Also stored in fourthButton, so changing this button's state through either field affects the
   * one view both hold.
   */
  @NonNull
  public final Button voteButton;

  /** The vote button, as the answer-count rule reads it (fourth button of the screen). */
  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView multipleChoiceHint;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final RecyclerView imagesList;

  /**
   * Takes thirteen views plus the root. No parameter exists for fourthButton, so it cannot be
   * given a different view than voteButton.
   */
  public FragmentVoteQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closedLabel, @NonNull RecyclerView answersList, @NonNull Button previousButton, @NonNull Button voteButton, @NonNull Button skipButton, @NonNull Button nextButton, @NonNull Button finishButton, @NonNull Button closeButton, @NonNull TextView questionNumber, @NonNull TextView questionText, @NonNull TextView multipleChoiceHint, @NonNull ImageView questionImage, @NonNull RecyclerView imagesList) {
    this.rootView = rootView;
    this.closedLabel = closedLabel;
    this.answersList = answersList;
    this.previousButton = previousButton;
    this.voteButton = voteButton;
    // Copies the voteButton argument rather than doing a separate lookup, so the two fields are
    // the same reference.
    this.fourthButton = voteButton;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
    this.finishButton = finishButton;
    this.closeButton = closeButton;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
    this.multipleChoiceHint = multipleChoiceHint;
    this.questionImage = questionImage;
    this.imagesList = imagesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets default layout params and stays detached.
   */
  @NonNull
  public static FragmentVoteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens in the next step, which
    // dereferences parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vote_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends any failed lookup to the single throw at the end, with id still
    // holding the failed lookup's id.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // of them, for example closed_label before answers_list.
      id = R.id.closed_label;
      TextView closedLabel = ViewBindings.findChildViewById(rootView, id);
      if (closedLabel == null) {
        break missingId;
      }

      id = R.id.answers_list;
      RecyclerView answersList = ViewBindings.findChildViewById(rootView, id);
      if (answersList == null) {
        break missingId;
      }

      id = R.id.previous_button;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.vote_button;
      Button voteButton = ViewBindings.findChildViewById(rootView, id);
      if (voteButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.question_number;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.multiple_choice_hint;
      TextView multipleChoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceHint == null) {
        break missingId;
      }

      id = R.id.question_image;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.images_list;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }
      // All thirteen views were found. The cast throws ClassCastException if the bound root is not
      // a ConstraintLayout.
      return new FragmentVoteQuestionBinding((ConstraintLayout) rootView, closedLabel, answersList, previousButton, voteButton, skipButton, nextButton, finishButton, closeButton, questionNumber, questionText, multipleChoiceHint, questionImage, imagesList);
    }
    // Resolves the id to its resource name, so the error says which view is missing rather than
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
