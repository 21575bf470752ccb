/*
 * Holds one notice record (id, text, read flag, count, event id and creation date) and passes it
 * through Android Parcels. Only the id, text and date are exposed. The other three fields are read
 * only by equals, hashCode, toString and writeToParcel. The parcel order differs from the
 * constructor order, so adding a field means changing writeToParcel and createFromParcel in step.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

class PointHistory(
  private val notice_id: Int,
  private val is_read: Int?,
  private val cnt_notices: Int?,
  private val notice_text: String?,
  private val event_id: String?,
  private val date_created: String?
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<PointHistory> {
    override fun createFromParcel(parcel: Parcel): PointHistory {
      // notice_id is non-null, so it is read without a flag. Each nullable Int carries a leading 0
      // for null, or a 1 followed by the value.
      val noticeId = parcel.readInt()
      val noticeText = parcel.readString()
      val isRead = if (parcel.readInt() == 0) null else parcel.readInt()
      val eventId = parcel.readString()
      val dateCreated = parcel.readString()
      val cntNotices = if (parcel.readInt() == 0) null else parcel.readInt()
      // The arguments are reordered here to match the constructor, where is_read and cnt_notices
      // come before notice_text.
      return PointHistory(noticeId, isRead, cntNotices, noticeText, eventId, dateCreated)
    }

    override fun newArray(size: Int): Array<PointHistory?> = arrayOfNulls(size)
  }

  val noticeId: Int
    get() = notice_id
  val noticeText: String?
    get() = notice_text
  val dateCreated: String?
    get() = date_created

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is PointHistory -> return false
      this.notice_id != other.notice_id -> return false
      this.notice_text != other.notice_text -> return false
      this.is_read != other.is_read -> return false
      this.event_id != other.event_id -> return false
      this.date_created != other.date_created -> return false
      this.cnt_notices != other.cnt_notices -> return false
    }
    return true
  }

  override fun hashCode(): Int {
    // notice_id seeds the hash and each null field adds 0, so notice 7 with every other field null
    // hashes to 7 × 31^5 = 200404057.
    var result = notice_id
    result = result * 31 + (notice_text?.hashCode() ?: 0)
    result = result * 31 + (is_read?.hashCode() ?: 0)
    result = result * 31 + (event_id?.hashCode() ?: 0)
    result = result * 31 + (date_created?.hashCode() ?: 0)
    result = result * 31 + (cnt_notices?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "PointHistory(notice_id=$notice_id, notice_text=$notice_text, is_read=$is_read, event_id=$event_id, date_created=$date_created, cnt_notices=$cnt_notices)"

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeInt(notice_id)
    writeString(notice_text)
    if (is_read == null) writeInt(0) else writeInt(1).also { writeInt(is_read) }
    writeString(event_id)
    writeString(date_created)
    if (cnt_notices == null) writeInt(0) else writeInt(1).also { writeInt(cnt_notices) }
  }
}
