/*
 * Orders objects of one kind chosen by the type code, casting both arguments, so a mismatched
 * object throws ClassCastException. Most codes sort descending by swapping the operands: 0 by
 * affinity, 1 by percent, 3 by camera area, 8 by priority, 10 by likes, and any other code by
 * created_at. Code 9 sorts titles ascending, and code 5 uses natural order.
 */
package app.ui.mask

import android.hardware.Camera
import com.weltevik.managetogether.core.models.EposEvent
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.IdeaGroup
import com.weltevik.managetogether.core.models.StoryPhoto
import com.weltevik.managetogether.core.models.parcer.ClusterColor

class ComparatorByField(val type: Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return when (type) {
            0 -> compareValues((o2 as MaskAffinity).affinity, (o1 as MaskAffinity).affinity)
            1 -> compareValues((o2 as ClusterColor).getPercent(), (o1 as ClusterColor).getPercent())
            // Booleans order false before true, so items whose is_before is exactly false sort
            // after all others, including those where it is null.
            2 -> compareValues((o1 as StoryPhoto).is_before == false, (o2 as StoryPhoto).is_before == false)
            3 -> Integer.compare((o2 as Camera.Size).height * o2.width, (o1 as Camera.Size).height * o1.width)
            4 -> {
                val arr1 = o1 as IntArray
                val arr2 = o2 as IntArray
                // Orders by the second element descending, with ties broken by the first element
                // descending: [1,5] comes before [3,2], and [4,2] comes before [1,2].
                arr2[1].compareTo(arr1[1]).let { if (it == 0) arr2[0].compareTo(arr1[0]) else it }
            }
            5 -> (o1 as Comparable<Any>).compareTo(o2)
            6 -> {
                val arr2 = o2 as IntArray
                val arr1 = o1 as IntArray
                (arr2[1] - arr2[0]) - (arr1[1] - arr1[0])
            }
            7 -> {
                val arr1 = o1 as IntArray
                val arr2 = o2 as IntArray
                (arr1[1] - arr1[0]) - (arr2[1] - arr2[0])
            }
            8 -> compareValues((o2 as FilterItem).priority, (o1 as FilterItem).priority)
            9 -> compareValues((o1 as IdeaGroup).group_title, (o2 as IdeaGroup).group_title)
            10 -> compareValues((o2 as IdeaGroup).count_likes, (o1 as IdeaGroup).count_likes)
            else -> compareValues((o2 as EposEvent).created_at, (o1 as EposEvent).created_at)
        }
    }
}
