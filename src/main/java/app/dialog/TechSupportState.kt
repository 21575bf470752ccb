package app.dialog

import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.TechSupportModel

/**
 * The support sheet's state: whether a request runs, and the feedback categories with the chosen one
 * marked isSelected.
 */
class TechSupportState : ConfigHolder() {
    var isLoading: Boolean = false
    val items: ArrayList<TechSupportModel> = ArrayList()
}
