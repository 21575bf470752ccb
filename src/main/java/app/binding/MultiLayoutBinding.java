/*
 * One binding class serves several layouts, storing five child views in generic slots and a
 * variant number that tells getRoot what type the root is. Typed constructors fix the variant (0
 * and 1 for NestedScrollView roots, 2 for a LinearLayout of five images, 8 for a
 * ConstraintLayout), while two generic constructors take it from the caller. Each constructor
 * places its views in the slots in its own order, so what iconOne holds depends on the variant.
 * bind reaches only variant 2, from an existing root holding five image views.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltevik.managetogether.R;

public final class MultiLayoutBinding implements ViewBinding {

	public final ViewGroup rootView;
	
	public final View iconFive;

	public final View iconFour;

	public final View iconOne;

	public final View iconThree;

	public final View iconTwo;
	
	// Selects which layout this binding holds; decides the root's type in getRoot().
	public final int layoutVariant;

	/**
	 * Slots follow argument order: the view goes to iconOne and the four texts to iconTwo through
	 * iconFive.
	 */
	public MultiLayoutBinding(ViewGroup group, View view, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, int variant) {
		layoutVariant = variant;
		this.rootView = group;
		this.iconOne = view;
		this.iconTwo = textOne;
		this.iconThree = textTwo;
		this.iconFour = textThree;
		this.iconFive = textFour;
	}

	/**
	 * Differs from the constructor above only in where the lone View sits; here the third text
	 * becomes iconOne and the View becomes iconFive. Passing TextViews in all five places matches
	 * both constructors and does not compile.
	 */
	public MultiLayoutBinding(ViewGroup group, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, View view, int variant) {
		layoutVariant = variant;
		this.rootView = group;
		this.iconTwo = textOne;
		this.iconThree = textTwo;
		this.iconOne = textThree;
		this.iconFour = textFour;
		this.iconFive = view;
	}

	/**
	 * Variant 0: the card goes to iconOne, the image to iconFour and the list to iconFive.
	 */
	public MultiLayoutBinding(NestedScrollView scrollView, CardView cardView, ImageView imageView, RecyclerView recyclerView, TextView textOne, TextView textTwo) {
		layoutVariant = 0;
		this.rootView = scrollView;
		this.iconOne = cardView;
		this.iconFour = imageView;
		this.iconFive = recyclerView;
		this.iconTwo = textOne;
		this.iconThree = textTwo;
	}
	
	/**
	 * Variant 1: the radio group is kept in iconThree and the text in iconTwo.
	 */
	public MultiLayoutBinding(NestedScrollView nestedScrollView, RadioButton radioButtonOne, RadioButton radioButtonTwo, RecyclerView recyclerView, RadioGroup radioGroup, TextView textView) {
		layoutVariant = 1;
		this.rootView = nestedScrollView;
		this.iconOne = radioButtonOne;
		this.iconFour = radioButtonTwo;
		this.iconFive = recyclerView;
		this.iconThree = radioGroup;
		this.iconTwo = textView;
	}
	
	/**
	 * Variant 2 stores each image twice: once in a shuffled icon slot (first image in iconFour,
	 * second in iconOne, third in iconFive, fourth in iconTwo, fifth in iconThree) and once in
	 * previewImage1 to previewImage5 by position.
	 */
	public MultiLayoutBinding(LinearLayout linearLayout, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive) {
		layoutVariant = 2;
		this.rootView = linearLayout;
		this.iconFour = imageOne;
		this.iconOne = imageTwo;
		this.iconFive = imageThree;
		this.iconTwo = imageFour;
		this.iconThree = imageFive;
		this.previewImage1 = imageOne;
		this.previewImage2 = imageTwo;
		this.previewImage3 = imageThree;
		this.previewImage4 = imageFour;
		this.previewImage5 = imageFive;
	}

	/** The five image slots in layout order (variant 2 only, the problem form's image selection). */
	public ImageView previewImage1, previewImage2, previewImage3, previewImage4, previewImage5;
	
	/**
	 * Variant 8 has no case of its own in getRoot and uses the default ConstraintLayout cast.
	 */
	public MultiLayoutBinding(ConstraintLayout constraintLayout, TextView textOne, ImageView imageView, TextView textTwo, TextView textThree, LinearLayout linearLayout) {
		layoutVariant = 8;
		this.rootView = constraintLayout;
		this.iconTwo = textOne;
		this.iconFour = imageView;
		this.iconThree = textTwo;
		this.iconOne = textThree;
		this.iconFive = linearLayout;
	}
	
	/**
	 * Looks up button, button_two, button_three, button_four and button_five in order, throws
	 * NullPointerException naming the first missing one, and builds variant 2 with the root cast
	 * to LinearLayout.
	 */
	public static MultiLayoutBinding bind(View rootView) {
		ImageView imageButton = ViewBindings.findChildViewById(rootView, R.id.button);
		if(imageButton != null) {
			ImageView imageButtonTwo = ViewBindings.findChildViewById(rootView, R.id.button_two);
			if(imageButtonTwo != null) {
				ImageView imageButtonThree = ViewBindings.findChildViewById(rootView, R.id.button_three);
				if(imageButtonThree != null) {
					ImageView imageButtonFour = ViewBindings.findChildViewById(rootView, R.id.button_four);
					if(imageButtonFour != null) {
						ImageView imageButtonFive = ViewBindings.findChildViewById(rootView, R.id.button_five);
						if(imageButtonFive != null) {
							return new MultiLayoutBinding((LinearLayout) rootView, imageButton, imageButtonTwo, imageButtonThree, imageButtonFour, imageButtonFive);
						} else {
							throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_five)));
						}
					} else {
						throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_four)));
					}
				} else {
					throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_three)));
				}
			} else {
				throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_two)));
			}
		} else {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button)));
		}
	}
	
	@Override
	public View getRoot() {
		// Variants 3 to 7 come only from the generic constructors, which must be given a number
		// whose case matches the root, e.g. variant 5 needs a ConstraintLayout or the cast throws
		// ClassCastException.
		switch(layoutVariant) {
			case 0: return (NestedScrollView) rootView;
			case 1: return (NestedScrollView) rootView;
			case 2: return (LinearLayout) rootView;
			case 3: return (FrameLayout) rootView;
			case 4: return (LinearLayout) rootView;
			case 5: return (ConstraintLayout) rootView;
			case 6: return (ConstraintLayout) rootView;
			case 7: return (LinearLayout) rootView;
			default: return (ConstraintLayout) rootView;
		}
	}
}
