/*
 * Hosts moderation tabs for one organization whose name and id arrive in the arguments. Both are
 * stored in the activity-scoped ModerationViewModel, so anything else in the activity using that
 * view model sees them. The fragment then wires the pager, the tabs and the page listener, and
 * sets the header title for the selected tab.
 */
package app.peldano

import android.os.Bundle
import app.adapters.PagerAdapter
import app.state2.BaseUiState
import app.ui.BaseFragment
import app.ui.setSafeOnClickListener
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentPeldaNoModerationBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ModerationFragment : BaseFragment<BaseUiState>() {

    override fun getLayoutId(): Int = R.layout.fragment_galdavia_org_moderation

    private val viewModel: ModerationViewModel by activityViewModel()

    private val binding by viewBinding(FragmentPeldaNoModerationBinding::bind)

    private val pageChangeListener = BindingCache(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // Missing arguments leave an empty string.
            viewModel.org_name = it.getString("ORG_NAME") ?: ""
            viewModel.orgId = it.getString("ORG_ID") ?: ""
         }
        binding.viewPager.adapter = PagerAdapter(requireContext(), childFragmentManager, 1)
        binding.slidingTabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        // Runs after org_name is set, so the first title includes the name.
        updateTabTitle(binding.slidingTabLayout.selectedTabPosition)
        binding.ivBack.setSafeOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    fun updateTabTitle(tabPos: Int) {
        // Tab 0 gets the new header and any other position the history header; position 1, for
        // example, shows the history header formatted with org_name.
        val title = if (tabPos == 0) R.string.str_tab_new_header else R.string.str_tab_history_header
        binding.tvName.text = String.format(getString(title)!!, viewModel.org_name)
    }

}
