package app.messages2

import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.FilterMessagesItem

/** The messages filter sheet's lists, grouped from the server's filter groups by their key. */
data class MessageFilterData(
    val categoryList: List<FilterItem>,
    val groupList: List<FilterItem>,
    val typeArray: List<FilterItem>,
) {
    companion object {
        fun of(groups: List<FilterMessagesItem>): MessageFilterData {
            fun items(key: String) = groups.firstOrNull { it.key == key }?.items.orEmpty()
            return MessageFilterData(items("category"), items("group"), items("type"))
        }
    }
}
