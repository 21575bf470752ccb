package app.opendata

import app.map2.MapFilterState

/** The open-data map after a failed or empty response: nothing to show. */
class EmptyState : MapFilterState()
