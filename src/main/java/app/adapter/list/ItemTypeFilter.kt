package app.adapter.list

import com.weltevik.managetogether.core.models.CategorySearchObject

/**
 * Which rows a list delegate of the theme search shows (ActionDispatcher 27): kind 3 takes the
 * category rows (CategorySearchObject), each with its themes.
 */
class ItemTypeFilter(private val kind: Int, private val position: Int) : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, index: Int): Boolean = item is CategorySearchObject
}
