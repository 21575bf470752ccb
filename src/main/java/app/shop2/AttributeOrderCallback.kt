package app.shop2

import com.weltevik.managetogether.core.models.BasicNewResponse

/**
 * The answer of an order submitted from the item sheet with the attribute values [title] and
 * [label]: the server's message goes to ShopDialogResultHandler, which shows it when [ok].
 */
class AttributeOrderCallback(
    private val fragment: SettingsPreferences,
    private val title: String?,
    private val label: String?
) : (Boolean, Any) -> Unit {
    override fun invoke(ok: Boolean, response: Any) {
        ShopDialogResultHandler(fragment, title, label).invoke((response as? BasicNewResponse<*, *>)?.message, ok)
    }
}
