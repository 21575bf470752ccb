package propuskreject

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.pelnolor.GaldaviaViewModel
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The moderator's reason for rejecting a pass request (GaldaviaOrganizationDetailFragment's reject opens it through
 * TextScreen 4, the reason so far as "reason_text"): the reason typed goes on the request that the activity's
 * GaldaviaViewModel holds, and the moderation is saved.
 */
class GaldaviaRejectReasonFragment : Fragment(R.layout.fragment_galdavia_reject_reason) {
    private val viewModel: GaldaviaViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reason = view.findViewById<EditText>(R.id.reasonText)
        reason.setText(arguments?.getString("reason_text"))
        view.findViewById<View>(R.id.send_button).setOnClickListener {
            viewModel.galdaviaModeration.statusReason = reason.text.toString()
            viewModel.saveModeration()
        }
        // The server's refusal (an empty reason) shows here and the screen stays; shown once, so the request's screen
        // does not show it again.
        viewModel.errorMessage.observe(viewLifecycleOwner) { text ->
            text?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show(); viewModel.errorMessage.value = null }
        }
    }
}
