package app.ui

/**
 * The plain screen state of view models that have no states of their own (BelvaTixViewModel).
 */
class DefaultState : ConfigHolder()
