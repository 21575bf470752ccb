/*
 * Reacts to radio-group selection changes on a MyHealthFragment, choosing its behaviour by the
 * mode given at construction. Mode 0 shows or hides the dispanser container, mode 1 records the
 * chosen gender on the fragment, and any other mode resets several form fields when one particular
 * option is picked. The mode must match the group the listener is attached to, since each branch
 * only checks the ids it expects.
 */
package app.health

import android.widget.RadioGroup
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R

class GenderRadioListener(
    @JvmField val f: MyHealthFragment,
    @JvmField val mode: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (mode) {
            0 -> {
                // Only these two numeric ids are handled; any other checked id leaves the
                // container as it is.
                if (checkedId == 2131362761) {
                    ViewUtils.setVisible(f.binding.dispanserContainer, false, false)
                } else if (checkedId == 2131362757) {
                    ViewUtils.setVisible(f.binding.dispanserContainer, true, false)
                    // Showing the container also ticks dispanserCheck, so that box is checked
                    // after this choice until the user changes it.
                    f.binding.dispanserCheck.isChecked = true
                }
                return
            }
            1 -> {
                when (checkedId) {
                    R.id.genderMale -> {
                        f.gender = "male"
                    }
                    R.id.genderFemale -> {
                        f.gender = "female"
                    }
                }
                return
            }
            else -> {
                // Resetting puts the form back to defaults: defaultRadio and covidCheck checked,
                // birthday text cleared and consent unchecked.
                if (checkedId == R.id.dontHaveCibAccount) {
                    f.binding.defaultRadio.isChecked = true
                    f.binding.birthdayInput.setText("")
                    f.binding.covidCheck.isChecked = true
                    f.binding.consentCheck.isChecked = false
                }
                return
            }
        }
    }
}
