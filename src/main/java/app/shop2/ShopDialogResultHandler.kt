/*
 * Acts as a two-argument callback: with the close flag and a message it shows a message dialog,
 * falling back to string resources for a missing title or text.
 */
package app.shop2

import com.weltevik.managetogether.core.models.MessageData
import app.ui3.DialogHelper2

class ShopDialogResultHandler(
    private val fragment: SettingsPreferences,
    private val pendingTitle: String?,
    private val pendingLabel: String?
) : (Any?, Boolean) -> Unit {

    override fun invoke(message: Any?, closeFlag: Boolean) {
        val data = message as MessageData?
        if (closeFlag) {
            data?.let { msg ->
                val title = msg.title ?: fragment.getString(2131951693)
                val text = msg.text ?: fragment.getString(2131951667)
                DialogHelper2.showMessageDialog(
                    fragment, title, text,
                    onConfirm = ShopClickHandler(fragment, 3),
                    onDismiss = ShopClickHandler(fragment, 4)
                )
            }
        } else {
            // Without the close flag, stores only non-empty pending values, so null or empty ones
            // keep the fragment's earlier values.
            pendingTitle?.takeIf { it.isNotEmpty() }?.let { fragment.savedTitle = it }
            pendingLabel?.takeIf { it.isNotEmpty() }?.let { fragment.savedLabel = it }
        }
    }
}
