/*
 * Routes reason screen events by kind. Kind 0 checks a picked GaldaviaReason against
 * fragment.reasons and either shows an error dialog or navigates with ReasonScreenFactory; kind 1
 * comes from the settings button and opens DetailScreen(null, 3); other kinds come from the error
 * dialog's button, open DetailScreen(2, 3) and dismiss that dialog.
 */
package app.solbebex

import androidx.appcompat.app.AppCompatDialogFragment
import android.view.View
import app.screens.DetailScreen
import app.screens.ReasonScreenFactory
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GaldaviaReason

/**
 * Обработчики действий экрана выбора причины пропуска:
 * выбор причины, нажатие кнопки и закрытие диалога ошибки.
 */
internal class GaldaviaReasonAction(private val fragment: GaldaviaReasonFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as GaldaviaReason
                // The address check runs first, so a missing address is reported even for type_id
                // 2.
                if (!fragment.reasons.hasUserAddress) {
                    fragment.showErrorDialog(fragment.getString(R.string.address_not_found_error_title), fragment.getString(R.string.address_not_found_error_message))
                } else if (item.type_id == 2) {
                    val permissions = fragment.reasons.permissions
                    // Example: type_id 2 with null or empty permissions shows the permissions
                    // error; with one entry it opens mode 1.
                    if (permissions == null || permissions.isEmpty()) {
                        fragment.showErrorDialog(fragment.getString(R.string.tpp_permissions_missing_title), fragment.getString(R.string.tpp_permissions_missing_message))
                    } else {
                        fragment.viewModel.router.navigateTo(ReasonScreenFactory(fragment.reasons, 1))
                    }
                } else {
                    fragment.viewModel.router.navigateTo(ReasonScreenFactory(fragment.reasons, 0))
                }
            }

            1 -> {
                val v = value as View
                fragment.viewModel.router.navigateTo(DetailScreen(null, 3))
            }

            else -> {
                val dialog = value as AppCompatDialogFragment
                fragment.viewModel.router.navigateTo(DetailScreen(2, 3))
                dialog.dismiss()
            }
        }
    }
}
