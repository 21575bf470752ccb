/*
 * Holds typed references to the shop data screen: toolbar icons, the search box, the chip group,
 * and the sorted item list with its progress bar and a few text views. bind walks fourteen ids in
 * a fixed order and fails on the first absent one, and inflate creates the layout and then runs
 * bind. Besides the stored fields, some getters return the same views under other names. Four
 * getters search the root on every call instead of returning a stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_shop_data.
 */
public final class FragmentShopDataBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding this
   * one hides all the views it lists, wherever they sit in the layout.
   */
  @NonNull
  public final Group actionsGroup;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView create;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ChipGroup list;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final ImageView sort;

  /**
   * The divider is typed as plain View, so the lookup accepts any widget class at sort_divider,
   * and only View methods are available on it without a cast.
   */
  @NonNull
  public final View sortDivider;

  @NonNull
  public final ProgressBar sortProgress;

  @NonNull
  public final RecyclerView sortRecycler;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView transition;

  @NonNull
  public final TextView viewFilter;

  public FragmentShopDataBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionsGroup, @NonNull ImageView backButton, @NonNull ImageView create, @NonNull ImageView filter, @NonNull ImageView head, @NonNull ChipGroup list, @NonNull AppCompatEditText search, @NonNull ImageView sort, @NonNull View sortDivider, @NonNull ProgressBar sortProgress, @NonNull RecyclerView sortRecycler, @NonNull TextView toolbarTitle, @NonNull TextView transition, @NonNull TextView viewFilter) {
    this.rootView = rootView;
    this.actionsGroup = actionsGroup;
    this.backButton = backButton;
    this.create = create;
    this.filter = filter;
    this.head = head;
    this.list = list;
    this.search = search;
    this.sort = sort;
    this.sortDivider = sortDivider;
    this.sortProgress = sortProgress;
    this.sortRecycler = sortRecycler;
    this.toolbarTitle = toolbarTitle;
    this.transition = transition;
    this.viewFilter = viewFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // The shop observers read some views under other names: the label chips, the item grid, its
  // progress bar and the search box; the empty text, content block and balance views are looked up.
  public ChipGroup getChipGroup() {
    return list;
  }

  public RecyclerView getItemsList() {
    return sortRecycler;
  }

  public ProgressBar getProgressBar() {
    return sortProgress;
  }

  public AppCompatEditText getSearchInput() {
    return search;
  }

  /**
   * These four getters call findViewById on each call, which returns null when no view under the
   * root has the id. bind never checks these ids, so the layout can lack them without bind
   * failing, and callers must handle a null result.
   */
  public View getEmptyView() {
    return rootView.findViewById(R.id.empty_view);
  }

  public View getContentLayout() {
    return rootView.findViewById(R.id.content_layout);
  }

  /**
   * The return type comes from findViewById's generic cast, so a view of another class at
   * balance_text raises ClassCastException at the call site rather than here.
   */
  public TextView getBalanceText() {
    return rootView.findViewById(R.id.balance_text);
  }

  public TextView getBalanceLabel() {
    return rootView.findViewById(R.id.balance_label);
  }

  @NonNull
  public static FragmentShopDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // As in the other bindings, the layout is inflated unattached and added to the parent only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_shop_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDataBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it at the first missing view, and
    // later ids are never searched. For example, if actions_group through head are present but
    // list is absent, the message names list, and search through viewFilter are skipped.
    missingId: {
      id = R.id.actions_group;
      Group actionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionsGroup == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.create;
      ImageView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.list;
      ChipGroup list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_divider;
      View sortDivider = ViewBindings.findChildViewById(rootView, id);
      if (sortDivider == null) {
        break missingId;
      }

      id = R.id.sort_progress;
      ProgressBar sortProgress = ViewBindings.findChildViewById(rootView, id);
      if (sortProgress == null) {
        break missingId;
      }

      id = R.id.sort_recycler;
      RecyclerView sortRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.transition;
      TextView transition = ViewBindings.findChildViewById(rootView, id);
      if (transition == null) {
        break missingId;
      }

      id = R.id.viewFilter;
      TextView viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // here, even after all fourteen lookups have passed.
      return new FragmentShopDataBinding((ConstraintLayout) rootView, actionsGroup, backButton, create, filter, head, list, search, sort, sortDivider, sortProgress, sortRecycler, toolbarTitle, transition, viewFilter);
    }
    // This code is reached only through a break. getResourceName turns the last id tried into its
    // package:type/name form for the message, and it throws Resources.NotFoundException if that id
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
