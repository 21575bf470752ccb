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

    public final LinearLayout check1;

    public final CardView check2;

    public final LinearLayout text2;

    public final AppCompatImageView view2;

    public final AppCompatImageView view3;

    public final ProgressBar view4;

    public final TextView text3;

    public final TextView text4;

    // Selects which layout this binding holds.
    public final int layoutVariant;

    public AnswerCardBinding(CardView root, LinearLayout check1, CardView check2, LinearLayout text2, AppCompatImageView view2, AppCompatImageView view3, ProgressBar view4, TextView text3, TextView text4, int variant) {
        this.rootView = root;
        this.check1 = check1;
        this.check2 = check2;
        this.text2 = text2;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.text3 = text3;
        this.text4 = text4;
        this.layoutVariant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
