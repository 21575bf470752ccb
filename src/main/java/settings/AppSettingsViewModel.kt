package settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import intents.AppSettingsIntent

/**
 * App-wide settings state shared by the screens (one instance from Koin). A screen that goes out
 * of sight cancels the screen timer.
 */
class AppSettingsViewModel : ViewModel() {

    val timerRunning = MutableLiveData(false)

    fun dispatch(intent: AppSettingsIntent) {
        when (intent) {
            AppSettingsIntent.CancelTimer -> timerRunning.value = false
        }
    }
}
