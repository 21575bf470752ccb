package app.pointshistory

import androidx.lifecycle.LiveData
import app.ui.BaseViewModel
import app.ui.ConfigHolder

/**
 * The points history page's own view model: the page's state, and the router by which the message
 * numbers in the notices open the message.
 */
class LoadedResult : BaseViewModel() {

    val state: LiveData<ConfigHolder> get() = stateLiveData

    override fun createState(): ConfigHolder = ConfigHolder()
}
