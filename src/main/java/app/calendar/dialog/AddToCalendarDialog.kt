/*
 * Shows a bottom sheet with a spinning indicator and a button that sends an event, passed in the
 * fragment arguments, to the system calendar's insert screen. onCreateDialog applies the sheet
 * theme and collapses the sheet once it appears, and onViewCreated starts the spinner, reads the
 * event and button label, and wires the buttons. Adding or closing dismisses the sheet, and
 * tearing down the view cancels the spinner before dismissCallback runs.
 */
package app.calendar.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.binding.DialogAddToCalendarBinding
import app.ui.setOnClickAction
import app.ui3.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.Event

class AddToCalendarDialog : BottomSheetDialogFragment() {
  val binding by viewBinding(DialogAddToCalendarBinding::bind)

  var animation: Animation? = null
  var event: Event? = null
  var eventId: Long? = null

  // Called with null when the dialog's view is destroyed
  var dismissCallback: ((Any?) -> Unit)? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The style has to be set before super.onCreateDialog builds the dialog, because the dialog
    // reads its theme when it is created.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_BottomSheetDialog_Calendar)
    return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
      it.setOnShowListener { dialogInterface ->
        val dialog = dialogInterface as BottomSheetDialog
        // Looks up the sheet container inside the shown dialog; if it is not found, the sheet
        // keeps its default state.
        val internalFrameLayout = dialog.delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        internalFrameLayout?.let { sheet ->
          BottomSheetBehavior.from(sheet).apply {
            state = STATE_COLLAPSED
          }
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.dialog_add_to_calendar, container, false)
  }

  override fun onDestroyView() {
    // Stops the spinner before the listener is notified and the view goes away.
    animation?.cancel()

    dismissCallback?.invoke(null)
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    animation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_spin)
    binding.ivSpinner.startAnimation(animation)

    arguments?.apply {
      // Without an "event" argument, event stays null and the add button only closes the sheet.
      event = getParcelable("event")
      binding.btnAdd.text = getString("textBtnAdd")

    }

    binding.btnOpenApp.setOnClickAction { navigateToApp() }
    binding.btnAdd.setOnClickAction {
       addToCalendar(event)
    }

    binding.btnClose.setOnClickAction { dismiss() }
  }

  private fun navigateToApp() {

  }

  private fun addToCalendar(ev: Event?) {
    // A missing event, or one with no name, is not inserted and the sheet simply closes.
    if (ev?.name == null) {

       dismiss()
      return
    }

    val intent = Intent(Intent.ACTION_INSERT).apply {
      type = "vnd.android.cursor.item/event"
      // startAt and endAt are treated as seconds and the calendar extras take milliseconds, so a
      // startAt of 60 becomes 60000.
      putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, ev.startAt * 1000)
      putExtra(CalendarContract.EXTRA_EVENT_END_TIME, ev.endAt * 1000)
      putExtra(CalendarContract.Events.TITLE, ev.name)
      putExtra(CalendarContract.Events.DESCRIPTION, ev.description)
      putExtra(CalendarContract.Events.EVENT_LOCATION, ev.place)
      addCategory(Intent.CATEGORY_DEFAULT)
    }
    // The insert screen only pre-fills these fields, and the user still confirms the save in the
    // calendar app.
    startActivity(intent)
    dismiss()
  }
}
