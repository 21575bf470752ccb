/*
 * Runs one of several MyHealthFragment actions, picked by the constructor mode, as a one-argument
 * callback that always returns Unit. Some modes consume a value, either a list of external systems
 * or a poll model, and store the result on the fragment for later modes to read. externalSystem
 * feeds the info dialog and birthday feeds the web view sheet. The remaining modes dismiss the
 * dialog, exit through the router, or build a MyHealthModel from the form and send it.
 */
package app.health

import android.os.Bundle
import app.ui3.DialogHelper2
import app.ui.views.ViewUtils
import app.webview.dialog.WebViewBottomSheetDialog
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.MyHealthModel
import com.weltevik.managetogether.core.models.PollMyHealthModel

class HealthFragmentAction(@JvmField val f: MyHealthFragment,
                           @JvmField val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val fragment: MyHealthFragment = f
        when (mode) {
            0 -> {
                val system = value as List<*>?
                if (system != null) {
                    // Each matching entry overwrites the previous one, so the last system named
                    // health_service wins; a null list leaves externalSystem unchanged.
                    for (systems in system) {
                        val s = systems as DigitalExternalSystems
                        if (s.system_lat_name == "health_service") fragment.externalSystem =
                            s
                    }
                }
                return Unit
            }
            1 -> {
                // Reads the externalSystem stored by mode 0; if none was found, null title and
                // description are passed.
                DialogHelper2.showInfoDialog(
                    fragment,
                    fragment.externalSystem?.system_name,
                    fragment.externalSystem?.description
                )
                return Unit
            }
            2 -> {
                f.dialog?.dismiss()
                return Unit
            }
            3 -> {
                // birthday holds the poll link stored by mode 4; if that has not run, or the model
                // was null, an empty url is passed.
                val birthday = fragment.birthday ?: ""
                WebViewBottomSheetDialog().apply {
                    arguments = Bundle().apply {
                        putString("url", birthday)
                    }
                }.show(
                    fragment.childFragmentManager,
                    "WebViewDialogFragment"
                )
                return Unit
            }
            4 -> {
                val model = value as PollMyHealthModel?
                fragment.birthday = model?.pollLink
                // The poll view is visible only for a non-null model whose pollVisible is true.
                ViewUtils.setVisible(fragment.binding.pollView, model != null && model.pollVisible, false)
                return Unit
            }
            5 -> {
                fragment.viewModel.router.exit()
                return Unit
            }
            else -> {
                // Does nothing if the birthday field is empty or not an integer.
                val year = fragment.binding.birthdayInput.getText().toString().toIntOrNull() ?: return Unit
                // The dispanser flag is sent only when covidCheck is unchecked; with covidCheck
                // checked the last argument is null.
                val health = MyHealthModel(
                    year,
                    fragment.gender,
                    fragment.binding.covidCheck.isChecked,
                    if (!fragment.binding.covidCheck.isChecked) fragment.binding.dispanserCheck.isChecked else null
                )
                fragment.viewModel.sendData(health)
                return Unit
            }
        }
    }
}
