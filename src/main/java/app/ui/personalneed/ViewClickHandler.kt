/*
 * Handles clicks on the personal-need screen, chosen by kind: opening a date picker, opening the
 * reason popup, clearing the router, or submitting a draft. The picker writes dd.MM.yyyy HH:mm
 * text into dateField, and submit parses that text back and sends it as yyyy-MM-dd HH:mm:ss.
 */
package app.ui.personalneed

import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import timber.log.Timber
import app.ui.MapIconFactory
import app.ui.views.ViewUtils
import com.weltevik.managetogether.core.models.DatePickerLimitation
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class ViewClickHandler(private val fragment: PersonalNeedFragment, private val kind: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
    when (kind) {
      // The picker starts at the current time and is limited to the range from rangeStart to
      // rangeEnd.
      0 -> MapIconFactory.showDatePicker(fragment, Calendar.getInstance().timeInMillis, DatePickerLimitation(date_range = listOf(fragment.rangeStart, fragment.rangeEnd)), true, { ts, _ ->
            fragment.binding.dateField.setText(SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(ts))
        })

      1 -> {
          // The popup is created once and then reused, so its width and anchor come from the view
          // clicked first; its item handler gets the popup itself, so a selection closes it.
          if (fragment.popupWindow == null) {
            fragment.popupWindow = ListPopupWindow(fragment.requireContext()).apply {
                width = view.width
                anchorView = view
                isModal = true
                setAdapter(fragment.reasonsAdapter)
                setOnItemClickListener(ItemClickHandler(0, fragment, this))
            }
        }
        fragment.popupWindow?.show()
      }

      2 -> fragment.viewModel.clearRouter()
      3 -> fragment.viewModel.clearRouter()
      else -> {
            var cancel = false
            // Both fields are checked before deciding, so one tap can flag both errors at once,
            // and an error is cleared as soon as its field has text.
            if (fragment.binding.reasonField.text.isNullOrEmpty()) {
                ViewUtils.setErrorVisible(fragment.binding.reasonField, true)
                cancel = true
            } else ViewUtils.setErrorVisible(fragment.binding.reasonField, false)
            if (fragment.binding.dateField.text.isNullOrEmpty()) {
                ViewUtils.setErrorVisible(fragment.binding.dateField, true)
                cancel = true
            } else ViewUtils.setErrorVisible(fragment.binding.dateField, false)
            if (!cancel) {
                val date = fragment.binding.dateField.text.toString()
                // Falls back to the current time when the entered date cannot be parsed
                var timeInMillis = Calendar.getInstance().timeInMillis
                val format: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)
                try {
                    timeInMillis = format.parse(date).time
                } catch (e: ParseException) {
                    Timber.e(e)
                }
                // Seconds are always written as 00, because the entered text carries none; the
                // reason id comes from the reason recorded by the popup's item handler.
                fragment.viewModelLazy.value.createDraft(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .format(timeInMillis), fragment.binding.suburbanCheckBox.isChecked, fragment.lastSelectedReason.reasonId)
            }
      }
    }
    }
}
