package intents

/**
 * What a screen asks of AppSettingsViewModel.
 */
sealed class AppSettingsIntent {
    /** The screen went out of sight: a pending timer must not fire for it. */
    object CancelTimer : AppSettingsIntent()
}
