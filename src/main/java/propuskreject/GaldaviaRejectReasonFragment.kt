package propuskreject

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weltevik.managetogether.R

/** Shows why a pass request was rejected: the reason text handed in as "reason_text". */
class GaldaviaRejectReasonFragment : Fragment(R.layout.fragment_galdavia_reject_reason) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.reasonText).text = arguments?.getString("reason_text")
    }
}
