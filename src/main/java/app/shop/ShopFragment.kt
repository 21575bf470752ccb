/*
 * Hosts a two-page shop screen in a ViewPager with tabs and a back button. The shop id is taken
 * from the companion's shopId at construction and saved to and restored from instance state under
 * "shopId". It is handed to ShopPagerAdapter when the view is created, and the fragment also
 * passes itself to that adapter for the second page. defaultTab chooses the opening page.
 */
package app.shop

import app.calendar.dialog.ScopedResolver
import app.binding.FragmentShopBinding
import com.weltevik.managetogether.R
import app.ui.BaseFragment
import app.ui.PhotoLoader
import app.ui3.DialogHelper2
import app.ui3.StatusBarUtils
import actions.ActionCallback
import app.paging.PagingListener
import android.os.Bundle
import android.view.View

class ShopFragment : BaseFragment<ClickCallback>(), PagingListener {

    companion object {
        /**
         * Companion fields are shared by every ShopFragment and outlive each instance. shopId is
         * copied when the fragment is constructed; defaultTab must be set before the view is
         * created and stay set until then.
         */
        var shopId : String? = null
        var defaultTab = "shop"
    }

    private val layoutId = R.layout.shop_container

    /**
     * ViewModelInitializer id 0 builds its factory from the host activity, so first access must
     * come after attach, because requireActivity throws otherwise. NONE means no locking, so this
     * must be read from one thread only.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, ScopedResolver(28, this, ViewModelInitializer(0, this)))

    /** The catalogue's view model (FavoriteViewModel) as a Lazy, for pages that reload it. */
    val favoritesViewModel: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE) { viewModel }

    private val binding: FragmentShopBinding by DialogHelper2.viewBinding(this, ShopBindingFactory.Companion.BINDER)

    private lateinit var pagerAdapter: ShopPagerAdapter

    /**
     * Copied once at construction, so later changes to the companion's shopId do not reach this
     * instance. onCreate overwrites it from saved state.
     */
    private var currentShopId: String? = shopId

    override fun getLayoutId() = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // After recreation the saved value replaces the companion value, which may since have
            // changed. An absent key yields null.
            currentShopId = savedInstanceState.getString("shopId")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("shopId", currentShopId)
    }

    override fun onStart() {
        super.onStart()
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)
        StatusBarUtils.setFragmentStatusBarColor(this, R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt on every view creation. It uses childFragmentManager so the pages are owned by
        // this fragment.
        pagerAdapter = ShopPagerAdapter(requireContext(), childFragmentManager, currentShopId, this)
        binding.pager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.pager)
        // Only the exact string "shop" opens page 0, and any other value opens page 1.
        if (defaultTab == "shop") {
            binding.pager.currentItem = 0
        } else {
            binding.pager.currentItem = 1
        }
        PhotoLoader.setOnClickAction(binding.backButton, ActionCallback(this, 11))
    }
}
