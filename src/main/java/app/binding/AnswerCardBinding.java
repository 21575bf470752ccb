/*
 * Holds the views of a vote answer card as fields, all passed in by the caller. Unlike the other
 * bindings it has no inflate or bind, so whoever builds it decides which views fill each field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The answer card of a vote question; variant 0 and 1 are the single and multiple choice cards.
 */
public final class AnswerCardBinding implements ViewBinding {
    public final CardView rootView;

    public final LinearLayout card;

    public final CardView imageContainer;

    public final LinearLayout statsContainer;

    public final AppCompatImageView image;

    public final AppCompatImageView votedIcon;

    public final ProgressBar progress;

    public final TextView answerText;

    public final TextView votesCount;

    // Selects which layout this binding holds.
    public final int layoutVariant;

    /**
     * Stores each argument as is, with no null checks, so every view must come from the same card
     * layout for the fields to agree with one another.
     */
    public AnswerCardBinding(CardView root, LinearLayout card, CardView imageContainer, LinearLayout statsContainer, AppCompatImageView image, AppCompatImageView votedIcon, ProgressBar progress, TextView answerText, TextView votesCount, int variant) {
        this.rootView = root;
        this.card = card;
        this.imageContainer = imageContainer;
        this.statsContainer = statsContainer;
        this.image = image;
        this.votedIcon = votedIcon;
        this.progress = progress;
        this.answerText = answerText;
        this.votesCount = votesCount;
        this.layoutVariant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The CardView root is returned typed as a plain View.
        return this.rootView;
    }
}
