package app.dates

import app.ui.ConfigHolder

/**
 * The states of the idea screen (IdeaFragment, IdeaStateObserver): errors, messages and the loaded
 * idea.
 */
abstract class LoadedResult : ConfigHolder()
