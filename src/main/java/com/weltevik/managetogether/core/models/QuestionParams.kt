/*
 * Describes a question's text, its answer count limits and image size as strings, plus an optional
 * image list. The four strings go into the Parcel first in declaration order. The image list
 * follows as a presence flag, a count and each ImageParams, and createFromParcel reads the same
 * sequence.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class QuestionParams(
    val text: String?,
    val answers_cnt_min: String?,
    val answers_cnt: String?,
    val images_size: String?,
    val images: List<ImageParams>?
) : Parcelable {

    // The counts under the names the answer screen reads them by.
    val answersCntMin get() = answers_cnt_min
    val answersCnt get() = answers_cnt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // The counts stay strings here. Nothing in this class parses them, and any of them may be
        // null.
        parcel.writeString(answers_cnt_min)
        parcel.writeString(answers_cnt)
        parcel.writeString(images_size)
        // Presence flag, then size and items
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionParams> {
        override fun createFromParcel(p: Parcel): QuestionParams {
            var images : MutableList<ImageParams>? = null
            val text = p.readString();
            val paramsAnswersCntMin = p.readString();
            // answers_cnt is read into a local named Max, and it fills the answers_cnt slot by its
            // position in the constructor call.
            val paramsAnswersCntMax = p.readString();
            val paramsImagesSize = p.readString();
            if (p.readInt()==0) {
                images = null
            } else {
                // A flag of 1 gives a list even when the count is 0, so an empty image list stays
                // empty instead of becoming null.
                images = mutableListOf()
                val size = p.readInt()
                for (i in (0 until size)) {
                    images = images!!.apply { add(ImageParams.CREATOR.createFromParcel(p)) }
                }
            }
            return QuestionParams(
                text,
                paramsAnswersCntMin,
                paramsAnswersCntMax,
                paramsImagesSize,
                images
            )
        }

        override fun newArray(size: Int): Array<QuestionParams?> {
            return arrayOfNulls(size)
        }
    }
}
