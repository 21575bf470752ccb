package app.ui

/**
 * The mode a screen state is in (ConfigHolder.mode): DefaultConfigMode shows the content,
 * AlternateConfigMode shows the progress.
 */
abstract class LoadState {
    companion object {
        /** The loading mode, as callers name it. */
        val Loading: LoadState get() = AlternateConfigMode
    }
}
