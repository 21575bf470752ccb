package app.obmetro

import app.map2.MapConfigHolder
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.SingleLiveEvent

/**
 * Holds the category list and the loading flag posted by ObmeTroFragment.
 */
class ObmeTroViewModel(val networkRepository: AppRepository) :
    BaseViewModel() {
    val categoriesData = SingleLiveEvent()
    val errorData = SingleLiveEvent()
    /**
     * createState always returns the shared MapConfigHolder.
     */
    val stateHolder: MapConfigHolder = MapConfigHolder
    override fun createState(): ConfigHolder {
        return stateHolder
    }
}
