package app.ui

/**
 * A BaseFragment whose type argument names the state its view model posts ([S]); the screen
 * itself runs as any BaseFragment (layout from getLayoutId, config-mode dialogs).
 */
abstract class BaseViewModelFragment<S> : BaseFragment<ConfigHolder>()
