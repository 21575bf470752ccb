/*
 * Holds one search result list as a BaseItem; equality and the hash depend on that list alone, so
 * two states with equal lists are equal.
 */
package app.ui2

import com.weltevik.managetogether.core.models.MessageSearch

class SearchDataState(val data: List<MessageSearch>) : BaseItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchDataState) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "DataState(data=$data)"
    }
}
