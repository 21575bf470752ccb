package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  @NonNull
  public final View actionsGroup;

  @NonNull
  public final View backButton;

  @NonNull
  public final View create;

  @NonNull
  public final View filter;

  @NonNull
  public final View head;

  @NonNull
  public final View list;

  @NonNull
  public final View search;

  @NonNull
  public final View sort;

  @NonNull
  public final View sortDivider;

  @NonNull
  public final View sortProgress;

  @NonNull
  public final View sortRecycler;

  @NonNull
  public final View toolbarTitle;

  @NonNull
  public final View transition;

  @NonNull
  public final View viewFilter;

  public FragmentShopDataBinding(@NonNull ConstraintLayout rootView, @NonNull View actionsGroup, @NonNull View backButton, @NonNull View create, @NonNull View filter, @NonNull View head, @NonNull View list, @NonNull View search, @NonNull View sort, @NonNull View sortDivider, @NonNull View sortProgress, @NonNull View sortRecycler, @NonNull View toolbarTitle, @NonNull View transition, @NonNull View viewFilter) {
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

  @NonNull
  public static FragmentShopDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actions_group;
      View actionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionsGroup == null) {
        break missingId;
      }

      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.create;
      View create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sort;
      View sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_divider;
      View sortDivider = ViewBindings.findChildViewById(rootView, id);
      if (sortDivider == null) {
        break missingId;
      }

      id = R.id.sort_progress;
      View sortProgress = ViewBindings.findChildViewById(rootView, id);
      if (sortProgress == null) {
        break missingId;
      }

      id = R.id.sort_recycler;
      View sortRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.transition;
      View transition = ViewBindings.findChildViewById(rootView, id);
      if (transition == null) {
        break missingId;
      }

      id = R.id.view_filter;
      View viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }
      return new FragmentShopDataBinding((ConstraintLayout) rootView, actionsGroup, backButton, create, filter, head, list, search, sort, sortDivider, sortProgress, sortRecycler, toolbarTitle, transition, viewFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
