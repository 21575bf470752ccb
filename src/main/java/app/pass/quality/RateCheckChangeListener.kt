package app.pass.quality

import android.widget.CompoundButton
import com.weltevik.managetogether.core.models.RateQuality

/**
 * Keeps [adapter]'s selected marks in step with the check box of [item]: checking adds its id,
 * unchecking removes it.
 */
class RateCheckChangeListener(
    private val kind: Int,
    private val adapter: RateQualityAdapter,
    private val item: RateQuality
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (!adapter.selectedIds.contains(item.quality_id)) adapter.selectedIds.add(item.quality_id)
        } else {
            adapter.selectedIds.remove(item.quality_id)
        }
    }
}
