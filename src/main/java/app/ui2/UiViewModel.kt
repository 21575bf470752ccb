package app.ui2

/** The search view model under the name the DI definitions (DefinitionFactory kind 17) register it by. */
typealias UiViewModel = SearchViewModel
