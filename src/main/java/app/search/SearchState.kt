package app.search

/** The search screen's states under the name the DI definition (DefinitionFactory kind 26) reads. */
object SearchState {
    /** The empty state a new search view model starts with. */
    @JvmField val DEFAULT: DefaultEmptyState = DefaultEmptyState.instance
}
