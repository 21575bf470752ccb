/*
 * Accepts an item for the co-author delegate only when the first argument is a ReportCoAuthors.
 */
package app.adapter.item

import com.weltevik.managetogether.core.models.ReportCoAuthors

class CoAuthorMatcher(arity: Int, private val kind: Int) : (Any?, Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Boolean {
        return p1 is ReportCoAuthors
    }
}
