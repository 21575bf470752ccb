package app.search

/** The search filter of a list: [callback] gets each searched text (ClickHandler 2). */
class SearchFilterState(var callback: ((String) -> Unit)? = null)
