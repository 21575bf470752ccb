/*
 * Holds direct references to the named child views of the fragment_filter_bottom_main layout and
 * to its ConstraintLayout root, so callers reach them without repeated id searches. Both inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind looks up
 * each child by id in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find. Only when every lookup succeeds does it call the constructor, which just stores the
 * references. getRoot hands back the root that bind received.
 */
package com.weltevik.managetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_filter_bottom_main.
 */
public final class FragmentFilterBottomMainBinding implements ViewBinding {

  /**
   * The layout's top view, the same object bind received and cast. getRoot returns it, and every
   * other field holds a view found somewhere beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView ownerTitle;

  @NonNull
  public final Spinner ownerSpinner;

  /**
   * Found by R.id.options_group. firstOption and secondOption are looked up separately from the
   * root, so bind holds them whether or not they sit inside this group.
   */
  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final TextView optionsTitle;

  @NonNull
  public final TextView extraTitle;

  @NonNull
  public final FrameLayout extraBlock;

  @NonNull
  public final FrameLayout placeBlock;

  @NonNull
  public final TextView openDataCategoryTitle;

  @NonNull
  public final TextView openDataCategoryText;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final TextView subCategoriesTitle;

  @NonNull
  public final TextView paidText;

  @NonNull
  public final TextView paidTitle;

  @NonNull
  public final TextView pushkinTitle;

  @NonNull
  public final TextView pushkinText;

  @NonNull
  public final TextView subCategoriesText;

  @NonNull
  public final SwitchCompat freeSwitch;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView placeTitle;

  @NonNull
  public final TextView periodTitle;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final TextView themeTitle;

  /**
   * Each radio button is found by its own id from the root, not through optionsGroup. Changing one
   * id affects only that lookup.
   */
  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Declared as plain View, like getBoolean, so bind accepts any view class at
   * R.id.get_serializable. Callers must cast before using anything beyond View methods.
   */
  @NonNull
  public final View getSerializable;

  @NonNull
  public final View getBoolean;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RecyclerView fields only hold the views. bind sets no adapter or layout manager on them,
   * so the code using this binding has to attach those.
   */
  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final TextView chainStatusTitle;

  @NonNull
  public final RecyclerView chainStatusList;

  @NonNull
  public final TextView yearTitle;

  @NonNull
  public final RecyclerView yearList;

  @NonNull
  public final RecyclerView ownerList;

  @NonNull
  public final RecyclerView tabsList;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final Spinner subFilterSpinner;

  @NonNull
  public final Spinner ideaFilterSpinner;

  @NonNull
  public final Spinner ideaSubFilterSpinner;

  public FragmentFilterBottomMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton, @NonNull Button resetButton, @NonNull TextView typeTitle, @NonNull Spinner typeSpinner, @NonNull TextView ownerTitle, @NonNull Spinner ownerSpinner, @NonNull RadioGroup optionsGroup, @NonNull TextView optionsTitle, @NonNull TextView extraTitle, @NonNull FrameLayout extraBlock, @NonNull FrameLayout placeBlock, @NonNull TextView openDataCategoryTitle, @NonNull TextView openDataCategoryText, @NonNull TextView statusTitle, @NonNull Spinner statusSpinner, @NonNull TextView subCategoriesTitle, @NonNull TextView paidText, @NonNull TextView paidTitle, @NonNull TextView pushkinTitle, @NonNull TextView pushkinText, @NonNull TextView subCategoriesText, @NonNull SwitchCompat freeSwitch, @NonNull TextView periodText, @NonNull TextView placeTitle, @NonNull TextView periodTitle, @NonNull TextView categoryText, @NonNull TextView categoryTitle, @NonNull TextView themeText, @NonNull TextView themeTitle, @NonNull RadioButton firstOption, @NonNull RadioButton secondOption, @NonNull TextView placeText, @NonNull FrameLayout contentLayout, @NonNull View getSerializable, @NonNull View getBoolean, @NonNull ProgressBar progressBar, @NonNull RecyclerView filtersList, @NonNull TextView chainStatusTitle, @NonNull RecyclerView chainStatusList, @NonNull TextView yearTitle, @NonNull RecyclerView yearList, @NonNull RecyclerView ownerList, @NonNull RecyclerView tabsList, @NonNull Spinner filterSpinner, @NonNull Spinner subFilterSpinner, @NonNull Spinner ideaFilterSpinner, @NonNull Spinner ideaSubFilterSpinner) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.typeTitle = typeTitle;
    this.typeSpinner = typeSpinner;
    this.ownerTitle = ownerTitle;
    this.ownerSpinner = ownerSpinner;
    this.optionsGroup = optionsGroup;
    this.optionsTitle = optionsTitle;
    this.extraTitle = extraTitle;
    this.extraBlock = extraBlock;
    this.placeBlock = placeBlock;
    this.openDataCategoryTitle = openDataCategoryTitle;
    this.openDataCategoryText = openDataCategoryText;
    this.statusTitle = statusTitle;
    this.statusSpinner = statusSpinner;
    this.subCategoriesTitle = subCategoriesTitle;
    this.paidText = paidText;
    this.paidTitle = paidTitle;
    this.pushkinTitle = pushkinTitle;
    this.pushkinText = pushkinText;
    this.subCategoriesText = subCategoriesText;
    this.freeSwitch = freeSwitch;
    this.periodText = periodText;
    this.placeTitle = placeTitle;
    this.periodTitle = periodTitle;
    this.categoryText = categoryText;
    this.categoryTitle = categoryTitle;
    this.themeText = themeText;
    this.themeTitle = themeTitle;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.placeText = placeText;
    this.contentLayout = contentLayout;
    this.getSerializable = getSerializable;
    this.getBoolean = getBoolean;
    this.progressBar = progressBar;
    this.filtersList = filtersList;
    this.chainStatusTitle = chainStatusTitle;
    this.chainStatusList = chainStatusList;
    this.yearTitle = yearTitle;
    this.yearList = yearList;
    this.ownerList = ownerList;
    this.tabsList = tabsList;
    this.filterSpinner = filterSpinner;
    this.subFilterSpinner = subFilterSpinner;
    this.ideaFilterSpinner = ideaFilterSpinner;
    this.ideaSubFilterSpinner = ideaSubFilterSpinner;
  }

  /**
   * Returns the stored root without searching, so it is cheap to call repeatedly and yields the
   * same object every time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root's layout_ attributes have no parent to be resolved
   * against, and the returned tree is not attached anywhere.
   */
  @NonNull
  public static FragmentFilterBottomMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBottomMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is the view bind needs. Parent is still passed so that LayoutParams are
    // generated for that root.
    View root = inflater.inflate(R.layout.fragment_filter_bottom_main, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then fails, the tree is
    // already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBottomMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is assigned before each search, so after a break
    // it names exactly the view that was not found.
    int id;
    // Each failed lookup breaks out to the error path after this block, while the success path
    // returns from inside it. The code after the block therefore runs only on a miss.
    missingId: {
      id = R.id.apply_button;
      // findChildViewById is generic, so this assignment casts to the declared type. A view of
      // another class at this id throws ClassCastException here rather than yielding null; the
      // same holds for every typed lookup below.
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if apply_button is found but reset_button is
      // not, id still holds R.id.reset_button at the break. Only that name is reported, even if
      // later views are also absent.
      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.owner_title;
      TextView ownerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerTitle == null) {
        break missingId;
      }

      id = R.id.owner_spinner;
      Spinner ownerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ownerSpinner == null) {
        break missingId;
      }

      id = R.id.options_group;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.options_title;
      TextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      id = R.id.extra_title;
      TextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = R.id.extra_block;
      FrameLayout extraBlock = ViewBindings.findChildViewById(rootView, id);
      if (extraBlock == null) {
        break missingId;
      }

      id = R.id.place_block;
      FrameLayout placeBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeBlock == null) {
        break missingId;
      }

      id = R.id.open_data_category_title;
      TextView openDataCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (openDataCategoryTitle == null) {
        break missingId;
      }

      id = R.id.open_data_category_text;
      TextView openDataCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (openDataCategoryText == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.sub_categories_title;
      TextView subCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (subCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.paid_text;
      TextView paidText = ViewBindings.findChildViewById(rootView, id);
      if (paidText == null) {
        break missingId;
      }

      id = R.id.paid_title;
      TextView paidTitle = ViewBindings.findChildViewById(rootView, id);
      if (paidTitle == null) {
        break missingId;
      }

      id = R.id.pushkin_title;
      TextView pushkinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushkinTitle == null) {
        break missingId;
      }

      id = R.id.pushkin_text;
      TextView pushkinText = ViewBindings.findChildViewById(rootView, id);
      if (pushkinText == null) {
        break missingId;
      }

      id = R.id.sub_categories_text;
      TextView subCategoriesText = ViewBindings.findChildViewById(rootView, id);
      if (subCategoriesText == null) {
        break missingId;
      }

      // Declared as SwitchCompat, so only a SwitchCompat, or a subclass of it, at R.id.free_switch
      // passes the assignment cast.
      id = R.id.free_switch;
      SwitchCompat freeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (freeSwitch == null) {
        break missingId;
      }

      id = R.id.period_text;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.place_title;
      TextView placeTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeTitle == null) {
        break missingId;
      }

      id = R.id.period_title;
      TextView periodTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodTitle == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.theme_text;
      TextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.first_option;
      RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.second_option;
      RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.place_text;
      TextView placeText = ViewBindings.findChildViewById(rootView, id);
      if (placeText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      // R.id.content_layout is also looked up by the recycler binding. Id constants are shared
      // across layouts, and each search is confined to the given rootView, so the match is per
      // layout.
      if (contentLayout == null) {
        break missingId;
      }

      // Typed as View, so any view class under get_serializable and get_boolean passes. For these
      // two lookups only absence causes a failure.
      id = R.id.get_serializable;
      View getSerializable = ViewBindings.findChildViewById(rootView, id);
      if (getSerializable == null) {
        break missingId;
      }

      id = R.id.get_boolean;
      View getBoolean = ViewBindings.findChildViewById(rootView, id);
      if (getBoolean == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.filters_list;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.chain_status_title;
      TextView chainStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (chainStatusTitle == null) {
        break missingId;
      }

      id = R.id.chain_status_list;
      RecyclerView chainStatusList = ViewBindings.findChildViewById(rootView, id);
      if (chainStatusList == null) {
        break missingId;
      }

      id = R.id.year_title;
      TextView yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      id = R.id.year_list;
      RecyclerView yearList = ViewBindings.findChildViewById(rootView, id);
      if (yearList == null) {
        break missingId;
      }

      id = R.id.owner_list;
      RecyclerView ownerList = ViewBindings.findChildViewById(rootView, id);
      if (ownerList == null) {
        break missingId;
      }

      id = R.id.tabs_list;
      RecyclerView tabsList = ViewBindings.findChildViewById(rootView, id);
      if (tabsList == null) {
        break missingId;
      }

      // The four spinners are looked up last, so a layout missing one of them is reported only
      // after every earlier view was found.
      id = R.id.filter_spinner;
      Spinner filterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.sub_filter_spinner;
      Spinner subFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subFilterSpinner == null) {
        break missingId;
      }

      id = R.id.idea_filter_spinner;
      Spinner ideaFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ideaFilterSpinner == null) {
        break missingId;
      }

      id = R.id.idea_sub_filter_spinner;
      Spinner ideaSubFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ideaSubFilterSpinner == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout. The
      // arguments follow the constructor's parameter order one for one.
      return new FragmentFilterBottomMainBinding((ConstraintLayout) rootView, applyButton, resetButton, typeTitle, typeSpinner, ownerTitle, ownerSpinner, optionsGroup, optionsTitle, extraTitle, extraBlock, placeBlock, openDataCategoryTitle, openDataCategoryText, statusTitle, statusSpinner, subCategoriesTitle, paidText, paidTitle, pushkinTitle, pushkinText, subCategoriesText, freeSwitch, periodText, placeTitle, periodTitle, categoryText, categoryTitle, themeText, themeTitle, firstOption, secondOption, placeText, contentLayout, getSerializable, getBoolean, progressBar, filtersList, chainStatusTitle, chainStatusList, yearTitle, yearList, ownerList, tabsList, filterSpinner, subFilterSpinner, ideaFilterSpinner, ideaSubFilterSpinner);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field: callers get either a
    // fully filled binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
