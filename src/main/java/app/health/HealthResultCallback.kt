/*
 * Two-argument callback whose behaviour depends on mode; the second argument is never read. In
 * mode 0 it joins the MyHealthResultModel items from the first argument into one text, appends the
 * response's link url if there is one, and navigates to a TextScreen with it. Otherwise it treats
 * the stored response as an AppDialogFragment: it shows the GarlaNor loading layout, dismisses the
 * dialog and submits. Both casts are unchecked, so the fragment and response types must match the
 * mode.
 */
package app.health

import app.dialog2.AppDialogFragment
import app.screens.TextScreen
import app.garlanor.GarlaNorFragment
import app.ui.BaseFragment
import app.ui.views.ViewUtils
import com.weltevik.managetogether.core.models.MyHealthResponse
import com.weltevik.managetogether.core.models.MyHealthResultModel

class HealthResultCallback(
    @JvmField val f: BaseFragment<*>,
    @JvmField val response: Any?,
    @JvmField val mode: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val fragment = f as MyHealthFragment
                val r = response as MyHealthResponse
                val data = p1 as ArrayList<MyHealthResultModel>

                // A title starts a new block; a text line is only added for items without a title
                val result = data.fold(StringBuilder()) { acc, item ->
                    if (item.title != null) {
                        // Example: items (title A), (text x, number 1), (title B) give "A\n\n 1)
                        // x\n\nB\n". The blank-line separator is skipped only for the first title,
                        // and items with neither title nor text add nothing.
                        if (acc.isNotEmpty()) {
                            acc.append("\n\n${item.title}\n")
                        } else {
                            acc.append(item.title + "\n")
                        }
                    } else {
                        item.text?.let {
                            acc.append("\n ${item.number}) $it")
                        }
                    }
                    acc
                }

                // append returns the same builder, so link is result either way; with no url the
                // text stays unchanged.
                val link = r.data?.link?.url?.let {
                    result.append("\n\n$it")
                } ?: result

                fragment.viewModel.router.navigateTo(TextScreen(link.toString()))
                return Unit
            }
            else -> {
                val fragment = f as GarlaNorFragment
                val dialog = response as AppDialogFragment
                // The loading layout is shown before the dialog is dismissed and the submit is
                // started.
                ViewUtils.setVisible(fragment.binding.loadingLayout, true, false)
                dialog.dismiss()
                fragment.viewModel.submitGarlaNor()
                return Unit
            }
        }
    }
}
