/*
 * Binds fragment_my_ideas: a FrameLayout root with back, filter and menu ImageButtons and an
 * included list panel wrapped in its own ItemListPanelBinding. inflate produces the view tree, and
 * bind walks the required IDs in a fixed order, building the nested binding before it constructs
 * this one. A missing view aborts with a NullPointerException naming its ID, so bind never returns
 * a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.databinding.ItemListPanelBinding;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_my_ideas.
 */
public final class MyIdeasBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ItemListPanelBinding listLayout;

  public MyIdeasBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton, @NonNull ImageButton filterButton, @NonNull ImageButton menuButton, @NonNull ItemListPanelBinding listLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filterButton = filterButton;
    this.menuButton = menuButton;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyIdeasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyIdeasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_ideas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyIdeasBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, filter, menu, then included_list. The first one that returns null breaks
    // out with id still set to it, so if both btn_filter and btn_menu are missing, the error names
    // btn_filter only.
    missingId: {
      id = R.id.btn_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.included_list;
      View listLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutView == null) {
        break missingId;
      }
      // The included view is not stored directly. ItemListPanelBinding.bind wraps it, so a problem
      // inside the panel's own layout surfaces from that call rather than from the null check
      // above.
      ItemListPanelBinding listLayout = ItemListPanelBinding.bind(listLayoutView);
      return new MyIdeasBinding((FrameLayout) rootView, backButton, filterButton, menuButton, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
