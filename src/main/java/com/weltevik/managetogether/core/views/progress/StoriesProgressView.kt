package com.weltevik.managetogether.core.views.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The strip of bars over a story, one segment view per photo; [current] is the index of the
 * segment playing (-1: none), [activeSegment] the segment whose fill last started.
 */
class StoriesProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val segments = ArrayList<View>()

    var current = -1

    var activeSegment: Any? = null

    /** Back to the start of a story: no segment plays and the bars are emptied. */
    fun reset() {
        current = -1
        activeSegment = null
        segments.forEach { it.clearAnimation() }
    }
}
