package sorting

import com.weltevik.managetogether.core.models.StoryPhoto

/** Orders a story's photos: [kind] 2 puts the "before" photo ahead of the "after" one. */
class ItemComparator(private val kind: Int) : Comparator<StoryPhoto> {
    override fun compare(a: StoryPhoto, b: StoryPhoto): Int =
        (if (a.is_before == true) 0 else 1) - (if (b.is_before == true) 0 else 1)
}
