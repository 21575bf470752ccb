/*
 * Handles taps on two checkable rows of the organization detail fragment: case 0 writes binding.r
 * and binding.e from fromDateState, and any other case writes binding.s and binding.f from
 * toDateState. A checked view shows the pair's second value with the select label, and an
 * unchecked view shows the first value with the enter label.
 */
package app.pass.dialog

import android.view.View
import android.widget.CheckedTextView
import com.weltevik.managetogether.R

class CheckedClickListener(val fragment: GaldaviaOrganizationDetailFragment, val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            0 -> {
                val view = v as CheckedTextView
                fragment.run {
                    if (view.isChecked) {
                        binding.r.text = fromDateState.second
                        binding.e.text = getString(R.string.galdavia_select_value_label)
                    } else {
                        binding.r.text = fromDateState.first
                        binding.e.text = getString(R.string.galdavia_enter_value_label)
                    }
                    // The toggle comes after the texts are set, so the texts follow the state
                    // before the tap; flipping first would swap the two outcomes.
                    view.isChecked = !view.isChecked
                }
            }

            else -> {
                val view = v as CheckedTextView
                fragment.run {
                    if (view.isChecked) {
                        binding.s.text = toDateState.second
                        binding.f.text = getString(R.string.galdavia_select_value_label)
                    } else {
                        binding.s.text = toDateState.first
                        binding.f.text = getString(R.string.galdavia_enter_value_label)
                    }
                    view.isChecked = !view.isChecked
                }
            }
        }
    }
}
