/*
 * A checked-change listener whose callback does nothing, so toggles trigger no handling.
 */
package zalrovel

import android.widget.CompoundButton

class CheckedChangeIgnorer : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Состояние чекбокса не обрабатывается
    }
}
