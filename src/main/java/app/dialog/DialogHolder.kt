package app.dialog

import app.ui.BaseFragment

/**
 * Holds the screen whose progress dialog (BaseFragment.dialog) ModuleInitializer's index 6 dismisses.
 */
class DialogHolder(val state: BaseFragment<*>)
