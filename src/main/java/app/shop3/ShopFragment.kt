/*
 * Runs the shop screen: a search field, several click targets and a two-column grid of items
 * filled by ShopAdapter. State lives in the activity-scoped FavoriteViewModel. onStart asks it to
 * load items, and the fragment observes four of its LiveData values while the view exists.
 * onViewCreated creates and attaches the adapter, restores any saved search query and wires the
 * click and text listeners. When the view is destroyed the selected filter is reset, but the
 * search query is kept.
 */
package app.shop3

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.actions.ClickHandler
import app.binding.FragmentShopDataBinding
import app.messages.ChangeObserver
import app.messages2.ActionTask
import app.galdavia.EditTextWatcher
import app.ui.BaseFragment
import app.ui.PhotoLoader
import app.ui.SpacingItemDecoration
import app.ui3.DialogHelper2
import app.ui.views.ViewUtils
import com.bumptech.glide.Glide
import com.weltevik.managetogether.core.models.SelectedShopFilter
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.activityViewModel

public class ShopFragment : BaseFragment<ClickAction>() {
  public final override fun getLayoutId(): Int = 2131558588

  val binding: FragmentShopDataBinding by
      DialogHelper2.viewBinding(this, ShopDataBindingFactory)

  /**
   * Scoped to the activity, so searchQuery and selectedFilter outlive this fragment's view;
   * onViewCreated and onDestroyView depend on that.
   */
  val viewModel: FavoriteViewModel by activityViewModel()

  var adapter: ShopAdapter? = null

  var needsRefresh: Boolean = false

  val lazyAdapter by lazy(FragmentAction(this, 0))

  /** The Russian-locale Resources (FragmentAction 0) the balance plurals are read from. */
  val viewModelFactory: Lazy<Any> = lazy(FragmentAction(this, 0))

  val searchDebouncer: ActionTask =
      ActionTask(Ref.ObjectRef<Any?>(), Handler(Looper.getMainLooper()), FragmentAction(this, 1), 1)

  val filterObserver: ShopStateObserver = ShopStateObserver(this, 0)

  val sortObserver: ChangeObserver = ChangeObserver(3)

  val resultsObserver: ShopStateObserver = ShopStateObserver(this, 1)

  val errorObserver: ShopStateObserver = ShopStateObserver(this, 2)

  /**
   * Does nothing while the chip group has no children. Otherwise an empty field is stored as null
   * rather than "", and items are reloaded with the new query.
   */
  fun applySearchQuery() {
    if (binding.list.getChildCount() == 0) return
    viewModel.searchQuery = binding.search.text?.toString()?.takeIf { it.isNotEmpty() }
    viewModel.loadShopItems()
  }

  fun updateFilterIcon(hasFilters: kotlin.Boolean) {
    if (hasFilters) {
      binding.create.setImageResource(2131231544)
    }
 else {
      binding.create.setImageResource(2131231546)
    }

  }

  public override fun onDestroyView() {
    super.onDestroyView()
    // The view model outlives this view, so without this reset the chosen filter would still apply
    // the next time the view is created.
    viewModel.selectedFilter = SelectedShopFilter()
  }

  public override fun onStart() {
    super.onStart()
    // Runs on every start, not only the first, so the list reloads each time the fragment becomes
    // visible.
    viewModel.loadShopItems()
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Results reach these listeners only if child fragments post them to the child fragment
    // manager under these keys; the view lifecycle owner removes the listeners with the view.
    this.getChildFragmentManager().setFragmentResultListener("filter.data", this.getViewLifecycleOwner(),
        ShopFilterResultListener(this, 0))
    this.getChildFragmentManager().setFragmentResultListener("refresh.sort", this.getViewLifecycleOwner(),
        ShopFilterResultListener(this, 1))
    adapter = ShopAdapter(this.requireContext(), Glide.with(this.requireContext()))
    // Two spans per row; ShopAdapter's odd-position margin relies on this column count.
    binding.sortRecycler.layoutManager = GridLayoutManager(this.requireContext(), 2)
    // getDimension returns pixels as a float, and toInt drops the fraction, so 12.75 becomes 12.
    var spacingPx: kotlin.Int = binding.sortRecycler.getResources().getDimension(2131165297).toInt()
    binding.sortRecycler.addItemDecoration(SpacingItemDecoration(spacingPx))
    binding.sortRecycler.adapter = adapter
    adapter?.onItemClick = ItemSelectCallback(this, 5)
    adapter?.onSecondaryClick = ItemSelectCallback(this, 6)
    adapter?.onFavoriteClick = ItemSelectCallback(this, 0)
    val sq: kotlin.String? = viewModel.searchQuery
    // The query is restored before the text watcher is attached below, so restoring it does not
    // trigger the watcher.
    if (sq != null) {
      binding.search.setText(sq)
    }

    updateFilterIcon(viewModel.selectedFilter.isDefault())
    binding.search.addTextChangedListener(EditTextWatcher(this, 9))
    val context: Context = this.requireContext()
    ViewUtils.setupSearch(binding.search, context)
    PhotoLoader.setOnClickAction(binding.filter, ClickHandler(3))
    PhotoLoader.setOnClickAction(binding.head, ItemSelectCallback(this, 1))
    PhotoLoader.setOnClickAction(binding.backButton, ItemSelectCallback(this, 2))
    PhotoLoader.setOnClickAction(binding.sort, ItemSelectCallback(this, 3))
    PhotoLoader.setOnClickAction(binding.create, ItemSelectCallback(this, 4))
    // Tied to the view lifecycle, so these observers stop when the view is destroyed and can be
    // attached again to the next view.
    viewModel.sortState.observe(this.getViewLifecycleOwner(), sortObserver)
    viewModel.filterState.observe(this.getViewLifecycleOwner(), filterObserver)
    viewModel.errorState.observe(this.getViewLifecycleOwner(), errorObserver)
    viewModel.resultsState.observe(this.getViewLifecycleOwner(), resultsObserver)
  }

  companion object
}
