/*
 * Shows the block-reason screen: it reads the target user id and current status from the
 * arguments, fills the reason spinner from a string array and wires listeners. The listeners read
 * back into this fragment's public fields. Each click handler, text watcher and observer gets this
 * fragment plus an integer that selects its behaviour. All setup runs in onActivityCreated, after
 * the view exists, so binding is usable there.
 */
package app.blockreason

import android.os.Bundle
import android.widget.ArrayAdapter
import com.weltevik.managetogether.R
import app.binding.FragmentGaldaviaModerationBlockReasonBinding
import app.state2.BaseUiState
import app.filter.ui2.ChangeObserver
import app.galdavia.EditTextWatcher
import app.peldano.PaymentController
import app.shop2.SpinnerSelectionListener
import app.ui.BaseFragment
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import app.ui3.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class BlockReasonFragment : BaseFragment<BaseUiState>() {

    override fun getLayoutId(): Int = R.layout.fragment_galdavia_moderation_block_reason

    val viewModel: PaymentController by activityViewModel()

    val reasons by lazy {
        resources.getStringArray(R.array.moderation_reasons_array)
    }

    var userId: String = ""
    var currentStatus: Boolean = false

    val binding: FragmentGaldaviaModerationBlockReasonBinding by viewBinding(BlockReasonBindingFactory::bind)

    private val changeObserver = ChangeObserver(this, 3)

    private val spinnerListener = SpinnerSelectionListener(this, 2)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With null arguments the defaults stay; a missing or null user_id becomes an empty string
        // and a missing current_status becomes false.
        arguments?.let {
            userId = it.getString("user_id") ?: ""
            currentStatus = it.getBoolean("current_status", false)
        }

        binding.reasonSpinner.adapter = ArrayAdapter(
            requireContext(),
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
            reasons
        )
        binding.reasonSpinner.onItemSelectedListener = spinnerListener

        binding.editTextCommentary.addTextChangedListener(EditTextWatcher(this, 14))
        ViewUtils.showKeyboard(binding.editTextCommentary, requireContext())

        // In ReasonClickListener, tags 0 and 1 both navigate back; tag 2 passes userId, the
        // commentary text and currentStatus to changeBlockStatus.
        PhotoLoader.setOnClickAction(binding.backButton, ReasonClickListener(this, 0))
        PhotoLoader.setOnClickAction(binding.blockRulesTextView, ReasonClickListener(this, 1))
        PhotoLoader.setOnClickAction(binding.addReasonTextView, ReasonClickListener(this, 2))

        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel.isVerified.observe(viewLifecycleOwner, changeObserver)
    }
}
