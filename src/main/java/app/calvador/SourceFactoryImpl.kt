package app.calvador

import androidx.paging.PagedList

/** The visited events list's boundary callback: the list ends where the pages end. */
class SourceFactoryImpl : PagedList.BoundaryCallback<Any>()
