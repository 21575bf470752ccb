/*
 * Shows AppDialogFragment in a themed host activity the way the app does and drives it through its
 * binding. The first test checks which callback each of the four buttons fires and with what
 * value. The second checks the counted text field: which views show, the top button's enabled
 * state, the character counter and the clear button. Callbacks are set before show so they are in
 * place when the dialog comes up.
 */
package app.dialog2

import org.junit.After
import org.koin.core.context.stopKoin

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.EditTextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppDialogFragmentTest {
    /** The app starts Koin on creation; each test leaves it stopped for the next. */
    @After fun stopApp() = stopKoin()


    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the dialog's views inflate with the app
            // theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private fun button(title: String) = DialogButton(title, DialogButtonColor.BLUE)

    /** Shows the dialog as the app does (createDialog, show on a fragment manager) and lets it come up. */
    private fun show(spec: AppDialogSpec, setUp: (AppDialogFragment) -> Unit): AppDialogFragment {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = AppDialogFragment.createDialog(data = spec)
        // setUp runs before show, so callbacks are assigned before the fragment creates its views.
        setUp(dialog)
        dialog.show(activity.supportFragmentManager, "AppDialogFragment")
        // past the 1 s in which the buttons' debounce drops clicks
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return dialog
    }

    @Test
    fun buttonsDeliverTheirResultsToTheCaller() {
        val results = mutableListOf<Pair<String, Any?>>()
        val spec = AppDialogSpec(
            title = "Поддержка",
            editText = EditTextData(null, "E-mail", false),
            buttonLeft = button("Отмена"),
            buttonRight = button("Понятно"),
            btnTop = button("Отправить"),
            btnBottom = button("Закрыть")
        )
        val dialog = show(spec) {
            // Each handler also checks that it is handed this same dialog, not a copy.
            it.primaryActionHandle = { d, value -> results += "primary" to value; assertSame(it, d) }
            it.secondaryActionHandle = { d, value -> results += "secondary" to value; assertSame(it, d) }
            it.onCreateCallback = { d -> results += "right" to null; assertSame(it, d) }
            it.onDismissCallback = { d -> results += "dismiss" to null; assertSame(it, d) }
        }
        val binding = dialog.binding
        assertEquals("Поддержка", binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, binding.layoutEditTitle.visibility)

        // The text typed into the title field is the value both action handlers receive.
        binding.etTitle.setText("user@example.org")
        binding.btnTop.performClick()
        binding.btnLeft.performClick()
        binding.btnRight.performClick()
        binding.btnBottom.performClick()

        // The order of results follows the clicks: top fires secondary, left fires primary, right
        // fires onCreateCallback and bottom fires onDismissCallback, each once.
        assertEquals(
            listOf("secondary" to "user@example.org", "primary" to "user@example.org", "right" to null, "dismiss" to null),
            results
        )
    }

    @Test
    fun topButtonWaitsForTextAndCountableFieldCountsDown() {
        // The third argument true selects the counted field (layoutEditText); the first test's
        // false showed layoutEditTitle instead.
        val spec = AppDialogSpec(editText = EditTextData("", "Ответ", true), btnTop = button("Сохранить"))
        val dialog = show(spec) {}
        val binding = dialog.binding
        // the countable field is shown with its counter, the title field and the unset buttons are not
        assertEquals(View.VISIBLE, binding.layoutEditText.visibility)
        assertEquals(View.GONE, binding.layoutEditTitle.visibility)
        assertEquals(View.GONE, binding.btnMiddle.visibility)
        assertEquals(View.VISIBLE, binding.btnTop.visibility)
        assertFalse(binding.btnTop.isEnabled)
        assertEquals(View.GONE, binding.btnClearText.visibility)

        binding.etText.setText("Да")
        assertTrue(binding.btnTop.isEnabled)
        assertEquals(View.VISIBLE, binding.btnClearText.visibility)
        // "Да" is two characters and the counter shows 198, so it counts down from 200.
        assertEquals(dialog.getString(R.string.dialog_symbols, 198), binding.tvSymbols.text.toString())

        // the clear button empties the field, which disables the top button again
        binding.btnClearText.performClick()
        assertEquals("", binding.etText.text.toString())
        assertFalse(binding.btnTop.isEnabled)
    }
}
