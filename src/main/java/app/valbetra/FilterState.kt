package app.valbetra

/**
 * The filter screen's states (LoadingState, DataState, ErrorState, EmptyState) share ViewState.
 */
typealias FilterState = ViewState
