/*
 * Binds one of two layouts into a single type, and layoutVariant records which set of fields is
 * filled. bind looks up seven chip views under an existing view. inflate builds item_eco_action
 * and looks up eight card views itself, without going through bind. Both stop at the first absent
 * id with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.weltevik.managetogether.R;

/**
 * One binding type for two layouts: variant 0 is a group of seven chips (bind()), variant 1 an
 * eco action card (inflate()). Fields of the other variant stay null.
 */
public final class ChipGroupBinding implements ViewBinding {
    /**
     * Typed as ViewGroup so it can hold either a ChipGroup or a CardView root.
     */
    public final ViewGroup rootView;

    public final View chipOne;
    public final View chipTwo;
    public final View chipThree;
    public final View chipFour;
    public final View chipFive;
    public final View chipSix;
    public final View chipSeven;

    public final ImageView logoImage;
    /**
     * Left as a plain View; inflate puts no cast on the card_image match.
     */
    public final View cardImage;
    public final TextView likesText;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView addressText;
    public final TextView dateText;
    public final TextView contactText;

    /**
     * Only ever 0 or 1, set by the constructor that ran; test it before reading variant-specific
     * fields.
     */
    public final int layoutVariant;

    public ChipGroupBinding(ChipGroup root, View one, View two, View three, View four, View five, View six, View seven) {
        this.layoutVariant = 0;
        this.rootView = root;
        this.chipOne = one;
        this.chipTwo = two;
        this.chipThree = three;
        this.chipFour = four;
        this.chipFive = five;
        this.chipSix = six;
        this.chipSeven = seven;
        this.logoImage = null;
        this.cardImage = null;
        this.likesText = null;
        this.statusText = null;
        this.titleText = null;
        this.addressText = null;
        this.dateText = null;
        this.contactText = null;
    }

    public ChipGroupBinding(CardView root, ImageView logo, View card, TextView likes, TextView status, TextView title, TextView address, TextView date, TextView contact) {
        this.layoutVariant = 1;
        this.rootView = root;
        this.chipOne = null;
        this.chipTwo = null;
        this.chipThree = null;
        this.chipFour = null;
        this.chipFive = null;
        this.chipSix = null;
        this.chipSeven = null;
        this.logoImage = logo;
        this.cardImage = card;
        this.likesText = likes;
        this.statusText = status;
        this.titleText = title;
        this.addressText = address;
        this.dateText = date;
        this.contactText = contact;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ChipGroup or the CardView root, depending on which constructor built this
        // binding.
        return this.rootView;
    }

    /**
     * The chip group: all seven chips must be there and the root must be a ChipGroup.
     */
    @NonNull
    public static ChipGroupBinding bind(@NonNull View rootView) {
        // Array order fixes both the search order and which chip lands in which field: index 0
        // becomes chipOne, index 6 chipSeven.
        int[] ids = {R.id.chip_one, R.id.chip_two, R.id.chip_three, R.id.chip_four, R.id.chip_five, R.id.chip_six, R.id.chip_seven};
        View[] chips = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Chips are kept as View, so a view of any class with a matching id is accepted.
            chips[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (chips[i] == null) {
                // Stops at the first absent chip; if chip_three is absent, chips four to seven are
                // never searched.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ChipGroupBinding((ChipGroup) rootView, chips[0], chips[1], chips[2], chips[3], chips[4], chips[5], chips[6]);
    }

    /**
     * The eco action card; every view must be there and the root must be a CardView.
     */
    @NonNull
    public static ChipGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies layout params; it must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_eco_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Positions matter: indexes 0 and 2 to 7 are cast below to ImageView and TextView, and
        // index 1 stays a View.
        int[] ids = {R.id.logo_image, R.id.card_image, R.id.likes_text, R.id.status_text, R.id.title_text, R.id.address_text, R.id.date_text, R.id.contact_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // A wrong view class at a cast index, or a root that is not a CardView, throws
        // ClassCastException here rather than the absent-view exception.
        return new ChipGroupBinding((CardView) root, (ImageView) views[0], views[1], (TextView) views[2], (TextView) views[3],
                (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7]);
    }
}
