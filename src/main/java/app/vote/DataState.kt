/*
 * Wraps loaded vote data as the success state of the vote details screen.
 */
package app.vote

import com.weltevik.managetogether.core.models.VoteData

data class DataState(val data: VoteData) : VoteDetailsState()
