/*
 * Handles values emitted to a MyHealthFragment, branching on the constructor mode. In mode 0 the
 * value is a MyHealthResponse. On success it opens a MyHealthSheet carrying the response data,
 * with a HealthResultCallback as its result handler, then saves the current form inputs through
 * the view model. On failure it shows the response message instead. In other modes the value is
 * compared with two config-mode markers to show or hide the progress view.
 */
package app.health

import android.os.Bundle
import androidx.lifecycle.Observer
import app.myhealth.MyHealthSheet
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.notifications.ModuleLambda
import app.ui3.DialogHelper2
import app.ui.views.ViewUtils
import com.weltevik.managetogether.core.models.MyHealthResponse

class HealthDataObserver(@JvmField val f: MyHealthFragment,
                         @JvmField val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val response = f
        when (mode) {
            0 -> {
                // The cast is unchecked, so mode 0 must only observe a source that emits
                // MyHealthResponse or this throws ClassCastException.
                val data = value as MyHealthResponse
                if (data.status) {
                    val str = response
                    // data is asserted non-null whenever status is true; a successful response
                    // without data throws here.
                    val healthData = data.data!!
                    MyHealthSheet().apply {
                        arguments = Bundle().apply {
                            putParcelable("arg_my_health_response", healthData)
                        }
                        onClose = ModuleLambda(24)
                        onResult = HealthResultCallback(str, data, 0)
                    }.show(
                        str.childFragmentManager,
                        MyHealthSheet::class.simpleName
                    )
                    // Preferences are saved only on the success path, after show is called, using
                    // the form state at that moment.
                    str.viewModel.saveVolumeGenderToPreferences(
                        str.gender, str.binding.birthdayInput.getText().toString(),
                        str.binding.aboutMeCheck.isChecked, str.binding.covidCheck.isChecked,
                        str.binding.dispanserCheck.isChecked
                    )
                    return
                }
                // A missing title or text falls back to an empty string.
                DialogHelper2.showMessage(response, data.message?.title ?: "", data.message?.text ?: "")
                return
            }
            else -> {
                val s = value
                // Any value other than these two markers leaves the progress view unchanged.
                if (s == AlternateConfigMode)
                    ViewUtils.setVisible(response.binding.progress, true, false)
                else if (s == DefaultConfigMode.SECOND)
                    ViewUtils.setVisible(response.binding.progress, false, false)
                return
            }
        }
    }
}
