/*
 * Gives typed access to the views of the shop item sheet: the photo pager with its indicator,
 * checked options, quantity controls, attribute lists, a spinner and many text views. The
 * constructor stores each view once. A long run of getters then returns those same stored
 * references under the names the item screen uses, and some views can be reached under two getter
 * names. Inflating runs the layout through bind, which hands the root to a separate bind function
 * object and returns whatever binding that object builds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.weltevik.managetogether.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * View binding for layout fragment_shop_item.
 */
public final class FragmentShopItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CheckedTextView firstCheckedOption;

  @NonNull
  public final CheckedTextView secondCheckedOption;

  @NonNull
  public final CheckedTextView quantityOption;

  /**
   * This view is kept as a plain View, so any widget class fits, and only View methods can be
   * called on it without a cast.
   */
  @NonNull
  public final View checkedActionButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final View firstPlainView;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ImageView firstImageAction;

  @NonNull
  public final ImageView secondImageAction;

  @NonNull
  public final ImageView thirdImageAction;

  @NonNull
  public final View secondPlainView;

  @NonNull
  public final ImageView fourthImageAction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatSpinner appCompatSpinner;

  @NonNull
  public final TextView firstAttributeText;

  @NonNull
  public final TextView textView3;

  /**
   * balanceAmountText, balanceLabelText, loadingView, progressBar, checkedActionButton, both plain
   * views and the first two image actions have no alias getter, so they are reached only through
   * their public fields.
   */
  @NonNull
  public final TextView balanceAmountText;

  @NonNull
  public final TextView balanceLabelText;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView secondAttributeText;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final ViewPager viewPager;

  public FragmentShopItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull CheckedTextView firstCheckedOption, @NonNull CheckedTextView secondCheckedOption, @NonNull CheckedTextView quantityOption, @NonNull View checkedActionButton, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout loadingView, @NonNull View firstPlainView, @NonNull CircleIndicator circleIndicator, @NonNull ImageView firstImageAction, @NonNull ImageView secondImageAction, @NonNull ImageView thirdImageAction, @NonNull View secondPlainView, @NonNull ImageView fourthImageAction, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout3, @NonNull RecyclerView recyclerView2, @NonNull TextView textView2, @NonNull AppCompatSpinner appCompatSpinner, @NonNull TextView firstAttributeText, @NonNull TextView textView3, @NonNull TextView balanceAmountText, @NonNull TextView balanceLabelText, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView secondAttributeText, @NonNull TextView itemNameText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.firstCheckedOption = firstCheckedOption;
    this.secondCheckedOption = secondCheckedOption;
    this.quantityOption = quantityOption;
    this.checkedActionButton = checkedActionButton;
    this.constraintLayout2 = constraintLayout2;
    this.textView = textView;
    this.nestedScrollView = nestedScrollView;
    this.loadingView = loadingView;
    this.firstPlainView = firstPlainView;
    this.circleIndicator = circleIndicator;
    this.firstImageAction = firstImageAction;
    this.secondImageAction = secondImageAction;
    this.thirdImageAction = thirdImageAction;
    this.secondPlainView = secondPlainView;
    this.fourthImageAction = fourthImageAction;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.constraintLayout3 = constraintLayout3;
    this.recyclerView2 = recyclerView2;
    this.textView2 = textView2;
    this.appCompatSpinner = appCompatSpinner;
    this.firstAttributeText = firstAttributeText;
    this.textView3 = textView3;
    this.balanceAmountText = balanceAmountText;
    this.balanceLabelText = balanceLabelText;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.secondAttributeText = secondAttributeText;
    this.itemNameText = itemNameText;
    this.viewPager = viewPager;
  }

  // The item dialog's observers and click handlers read these views under the names below.
  public ViewPager getPhotoPager() {
    return viewPager;
  }

  public CircleIndicator getPhotoIndicator() {
    return circleIndicator;
  }

  public TextView getPriceText() {
    return textView;
  }

  public CheckedTextView getQuantityText() {
    return quantityOption;
  }

  /**
   * getPlusButton and getIncreaseButton both return thirdImageAction. A click listener set through
   * one therefore replaces a listener set through the other.
   */
  public ImageView getPlusButton() {
    return thirdImageAction;
  }

  public ImageView getIncreaseButton() {
    return thirdImageAction;
  }

  /**
   * getMinusButton and getDecreaseButton both return fourthImageAction, so the same one-listener
   * rule holds for the decrease control.
   */
  public ImageView getMinusButton() {
    return fourthImageAction;
  }

  public ImageView getDecreaseButton() {
    return fourthImageAction;
  }

  /**
   * Checked state is held by each CheckedTextView itself, so toggling it through these getters
   * changes the same object as the public field.
   */
  public CheckedTextView getFavoriteButton() {
    return secondCheckedOption;
  }

  public CheckedTextView getSystemSwitch() {
    return firstCheckedOption;
  }

  public NestedScrollView getContentView() {
    return nestedScrollView;
  }

  public AppCompatSpinner getAddressSpinner() {
    return appCompatSpinner;
  }

  public RecyclerView getFirstAttributeList() {
    return recyclerView;
  }

  public RecyclerView getSecondAttributeList() {
    return recyclerView2;
  }

  /**
   * The first and second attribute getters do not follow the field numbering. First returns
   * constraintLayout2, textView2, recyclerView and firstAttributeText. Second returns
   * constraintLayout3, textView3, recyclerView2 and secondAttributeText. Match views by getter,
   * not by field suffix.
   */
  public ConstraintLayout getFirstAttributeLayout() {
    return constraintLayout2;
  }

  public ConstraintLayout getSecondAttributeLayout() {
    return constraintLayout3;
  }

  public TextView getFirstAttributeLabel() {
    return textView2;
  }

  public TextView getSecondAttributeLabel() {
    return textView3;
  }

  public TextView getFirstValueText() {
    return firstAttributeText;
  }

  public TextView getSecondValueText() {
    return secondAttributeText;
  }

  public TextView getNameText() {
    return itemNameText;
  }

  public TextView getLikesText() {
    return textView4;
  }

  public TextView getDescriptionText() {
    return textView5;
  }

  public TextView getInfoText() {
    return textView6;
  }

  /**
   * getInactiveLayout returns the unnumbered constraintLayout field, not rootView, even though
   * both are ConstraintLayout.
   */
  public ConstraintLayout getInactiveLayout() {
    return constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true, which
    // requires a non-null parent. The root then goes through bind below, like every other path
    // into this class.
    View root = inflater.inflate(R.layout.fragment_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The sheet's own bind function, which looks the views up at the numbers its code reads. */
  @NonNull
  public static FragmentShopItemBinding bind(@NonNull View rootView) {
    // Both inflate overloads end here, so what happens when a view is missing is decided by
    // ShopItemBindFunction, not by a lookup chain in this class.
    return app.shop2.ShopItemBindFunction.INSTANCE.invoke(rootView);
  }
}
