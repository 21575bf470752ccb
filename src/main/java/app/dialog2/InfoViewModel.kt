/*
 * Holds the repository the dialog loads user info through, the information entry it picks, and the
 * config holder returned as its state.
 */
package app.dialog2

import app.ui.BaseViewModel
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.Information
import app.repository.AppRepository

class InfoViewModel(val networkRepository: AppRepository) : BaseViewModel() {
    private val configHolder: ConfigHolder = ConfigHolder()
    var information: Information? = null

    /**
     * Returns the same holder every time, so callers share one state object.
     */
    override fun createState(): ConfigHolder {
        return this.configHolder
    }
}
