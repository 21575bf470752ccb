/*
 * Observes two streams for RalteNoDialog2, chosen by type. Type 0 turns PayState events into
 * navigation, dismissal, error display or a row of amount buttons. Any other type shows or hides
 * the progress bar for LoadState values. Each amount button fills the amount input with its own
 * label when tapped.
 */
package ralteno

import android.content.res.Resources
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.project.AmountsLoaded
import app.project.PayError
import app.project.PayState
import app.project.PaySuccess
import app.project.url
import app.screens.OrgScreenFactory
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.onClickAction
import app.ui.views.setVisible
import com.weltevik.managetogether.R

class WalletStateObserver(private val fragment: RalteNoDialog2, private val type: Int) :
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                // A type 0 observer on a stream that emits anything other than PayState throws
                // ClassCastException here.
                val event = it as PayState
                when (event) {
                    is PaySuccess -> {
                        // Navigates only when both data and its url are present; the dialog is
                        // dismissed either way.
                        event.data?.url?.let {
                            fragment.viewModel.router
                                .navigateTo(OrgScreenFactory(it))
                        }
                        fragment.dismiss()
                    }
                    is PayError -> {
                        fragment.showError(event.message)
                    }
                    is AmountsLoaded -> {
                        with(event.response) {
                            // A null response or a null amounts list adds no buttons.
                            this?.amounts?.let { amounts ->
                                amounts.forEach {
                                    val amount = it.toLong()
                                    // Amounts are divided by 100 in Long arithmetic, so 15000
                                    // gives "150 ₽" and 15050 also gives "150 ₽".
                                    val title = "${amount / 100} ₽"
                                    val button = Button(
                                        ContextThemeWrapper(
                                            fragment.context,
                                            R.style.RalteNoAmountButtonTheme
                                        ), null, android.R.attr.buttonStyle
                                    )

                                    button.text = title
                                    val layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        (34 * Resources.getSystem().displayMetrics.density).toInt()
                                    )
                                    button.layoutParams = layoutParams
                                    // every button except the first one gets a start margin
                                    if (amount.hashCode() != amounts.first().toLong().hashCode()) {
                                        // The same params object was already set on the button
                                        // above, so this change applies when the button is added.
                                        layoutParams.marginStart =
                                            (4 * Resources.getSystem().displayMetrics.density).toInt()
                                    }

                                    // The label, " ₽" included, is copied into amountInput rather
                                    // than the raw amount.
                                    button.onClickAction = {
                                        fragment.binding.amountInput.setText(title)
                                    }
                                    fragment.binding.amountsContainer.addView(button)
                                }
                            }
                        }
                    }
                    else -> {
                        // Any other PayState shows the error with no message.
                        fragment.showError(null)
                    }
                }
            }
            else -> {
                val it = it as LoadState
                when (it) {
                    // Any other LoadState value leaves the progress bar as it is.
                    AlternateConfigMode -> {
                        fragment.binding.progressBar.setVisible(true, false)
                    }
                    DefaultConfigMode.SECOND -> {
                        fragment.binding.progressBar.setVisible(false, false)
                    }
                }
            }
        }

    }
}
