/*
 * One class holds the views of five layouts, each with its own constructor that fixes the variant
 * number and stores eight views in shared generic fields. Which field is the layout's root depends
 * on the variant, so getRoot switches on it to pick either viewOne or rootView and cast it. The
 * same field can hold different kinds of view from one variant to the next, so readers need the
 * variant to know what they get.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class MultiTabBinding implements ViewBinding {
    // The root only for variants 2 and 3; the others use viewOne.
    public final View rootView;

    public final View viewFour;

    /**
     * Typed Object because its content changes per variant: a TextView for 0 and 3, a
     * ChipGroupBinding for 1, an AppCompatTextView for 2 and a LinearLayout for 4; cast it
     * according to layoutVariant.
     */
    public final Object extraField;

    public final TextView labelOne;

    public final View viewOne;

    public final View viewThree;

    public final TextView labelTwo;

    public final View viewTwo;

    // Selects which layout this binding holds; decides the root in getRoot().
    public final int layoutVariant;

    /**
     * Variant 0: the CoordinatorLayout is the root and goes to viewOne, while the inner
     * ConstraintLayout is stored in rootView.
     */
    public MultiTabBinding(CoordinatorLayout coord, ConstraintLayout constraintLayout, TextView textOne, LinearLayout linearLayout, TabLayout tabLayout, TextView textTwo, TextView textThree, ViewPager viewPager) {
        this.layoutVariant = 0;
        this.viewOne = coord;
        this.rootView = constraintLayout;
        this.labelOne = textOne;
        this.viewTwo = linearLayout;
        this.viewThree = tabLayout;
        this.labelTwo = textTwo;
        this.extraField = textThree;
        this.viewFour = viewPager;
    }

    /**
     * Variant 1 on a CardView root; the check box and autocomplete field fit the TextView-typed
     * label fields because both classes extend TextView, and rootView here holds an image.
     */
    public MultiTabBinding(CardView cardView, AppCompatImageView appCompatImageView, AppCompatCheckBox appCompatCheckBox, AutoCompleteTextView autoCompleteTextView, ChipGroupBinding chipGroupBinding, AppCompatTextView textOne, AppCompatTextView textTwo, View view) {
        this.layoutVariant = 1;
        this.viewOne = cardView;
        this.rootView = appCompatImageView;
        this.labelOne = appCompatCheckBox;
        this.labelTwo = autoCompleteTextView;
        this.extraField = chipGroupBinding;
        this.viewTwo = textOne;
        this.viewThree = textTwo;
        this.viewFour = view;
    }

    /**
     * Variant 3: the ConstraintLayout is both the root and rootView, and viewOne holds the image.
     */
    public MultiTabBinding(ConstraintLayout layout, ImageView imageView, LinearLayout linearLayout, TextView textOne, TextView textTwo, AppCompatTextView appCompatTextView, TextView textThree, View view) {
        this.layoutVariant = 3;
        this.rootView = layout;
        this.viewOne = imageView;
        this.viewTwo = linearLayout;
        this.labelOne = textOne;
        this.labelTwo = textTwo;
        this.viewThree = appCompatTextView;
        this.extraField = textThree;
        this.viewFour = view;
    }

    /**
     * Variant 2, declared after variant 3; overload resolution tells it from the constructor above
     * by its second and third parameter types.
     */
    public MultiTabBinding(ConstraintLayout layout, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour, TextView labelOne, TextView labelTwo, View view) {
        this.layoutVariant = 2;
        this.rootView = layout;
        this.viewOne = textOne;
        this.extraField = textTwo;
        this.viewTwo = textThree;
        this.viewThree = textFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.viewFour = view;
    }

    /**
     * Variant 4 reaches getRoot's default case, which returns the CardView in viewOne; rootView
     * holds the image button here.
     */
    public MultiTabBinding(CardView cardView, AppCompatImageButton imageButton, LinearLayout linearOne, LinearLayout linearTwo, AppCompatImageView appCompatImageView, ProgressBar progressBar, TextView textOne, TextView textTwo) {
        this.layoutVariant = 4;
        this.viewOne = cardView;
        this.rootView = imageButton;
        this.viewTwo = linearOne;
        this.extraField = linearTwo;
        this.viewThree = appCompatImageView;
        this.viewFour = progressBar;
        this.labelOne = textOne;
        this.labelTwo = textTwo;
    }

    @Override
    public View getRoot() {
        // Each case's cast matches the first parameter type of the constructor that sets that
        // variant, e.g. variant 1 requires a CardView, so for objects built by these constructors
        // the casts hold.
        switch (this.layoutVariant) {
            case 0:
                return (CoordinatorLayout) this.viewOne;
            case 1:
                return (CardView) this.viewOne;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            default:
                return (CardView) this.viewOne;
        }
    }
}
