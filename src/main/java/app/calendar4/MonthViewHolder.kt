/*
 * Holds one calendar cell's container: serviceCardBody, found inside serviceCardLayout within the
 * cell view and cast to ViewGroup.
 */
package app.calendar4

import android.view.View
import android.view.ViewGroup
import com.weltevik.managetogether.R
import com.kizitonwose.calendar.view.ViewContainer

class MonthViewHolder(view: View) : ViewContainer(view) {
    val container: ViewGroup = view.findViewById<View>(R.id.serviceCardLayout)
        .findViewById<View>(R.id.serviceCardBody) as ViewGroup
}
