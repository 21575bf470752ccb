package repository

import app.repository.AppRepository
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.SingleCommentObject

/**
 * Map step over a response of [repository]'s API: turns one report into its message wrapper.
 */
class RepositoryAction(private val repository: AppRepository, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val report = (value as BasicResponse<*, *>).data as SingleCommentObject
        return AppRepository.buildMessageWrappers(listOf(report.comment)).first()
    }
}
