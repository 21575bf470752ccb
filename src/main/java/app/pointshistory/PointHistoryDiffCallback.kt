/*
 * Tells the paged adapter's differ that two history entries are the same row when their noticeId
 * matches, and unchanged when they are equal.
 */
package app.pointshistory

import androidx.recyclerview.widget.DiffUtil

import com.weltevik.managetogether.core.models.PointHistory

class PointHistoryDiffCallback : DiffUtil.ItemCallback<PointHistory>() {

  override fun areItemsTheSame(oldItem: PointHistory, newItem: PointHistory): Boolean =
    newItem.noticeId == oldItem.noticeId


  override fun areContentsTheSame(oldItem: PointHistory, newItem: PointHistory): Boolean {
    return oldItem == newItem
  }
}
