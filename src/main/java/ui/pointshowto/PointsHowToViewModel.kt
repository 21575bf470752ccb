package ui.pointshowto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltevik.managetogether.core.models.PointArea

/**
 * Holds the "how to get points" areas that PointsHowToFragment lists (the box items of the
 * profile's point history).
 */
class PointsHowToViewModel : ViewModel() {
    val items = MutableLiveData<List<PointArea>>()
}
