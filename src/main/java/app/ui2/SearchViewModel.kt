/*
 * Search view model whose createState returns its state field, which starts as
 * DefaultItem.INSTANCE. It reports one analytics event on construction and holds the screen name
 * set by the sheet.
 */
package app.ui2

import android.content.Context

import analytics.AnalyticsReporter
import app.repository.AppRepository
import app.ui.BaseViewModel

class SearchViewModel(val context: Context, val networkRepository: AppRepository,
                      statisticManager: AnalyticsReporter) : BaseViewModel() {

    var state: BaseItem = DefaultItem.INSTANCE

    var screenName: String? = null

    init {
        statisticManager.trackEvent("Открытие. Поиск сообщений")
    }

    override fun createState() = state
}
