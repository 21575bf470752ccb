package app.photo.ui

import androidx.lifecycle.ViewModel

/** Where the photo screen's settings come from; the Koin definition (AdapterComponentFactory 6) sets DEFAULT. */
enum class DefaultSettingsSource { DEFAULT }

/** The photo screen's settings (PhotoActivity, ViewModelFactoryProvider 22): only their source. */
class SettingsViewModel : ViewModel() {
    var source: DefaultSettingsSource = DefaultSettingsSource.DEFAULT
}
