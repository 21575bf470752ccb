/*
 * Checks how MessageFilterData sorts filter groups by key, and the per-page state
 * MessageListViewModel keeps.
 */
package app.messages2

import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.FilterMessagesItem
import org.junit.Assert.assertEquals
import org.junit.Test

class MessageFilterDataTest {

    @Test fun filterGroupsAreSortedIntoTheSheetsListsByKeyAndMissingGroupsStayEmpty() {
        // Groups are matched by key, not position: "type" comes first in the input yet fills
        // typeArray, and no "group" key leaves groupList empty rather than null.
        val data = MessageFilterData.of(
            listOf(
                FilterMessagesItem(key = "type", items = listOf(FilterItem(id = 3))),
                FilterMessagesItem(key = "category", items = listOf(FilterItem(id = 1), FilterItem(id = 2))),
            )
        )
        assertEquals(listOf(1, 2), data.categoryList.map { it.id })
        assertEquals(emptyList<FilterItem>(), data.groupList)
        assertEquals(listOf(3), data.typeArray.map { it.id })
    }

    @Test fun pagesWithoutRegisteredStateShowTheirOwnPositionUntilLoaded() {
        val pages = MessageListViewModel()
        pages.setState(1, 4)
        assertEquals(4, pages.getState(1))
        // Page 2 was never set, so getState falls back to the page's own position, 2; hasValues
        // stays false until set.
        assertEquals(2, pages.getState(2))
        assertEquals(false, pages.hasValues(1))
        pages.setHasValues(1, true)
        assertEquals(true, pages.hasValues(1))
    }
}
