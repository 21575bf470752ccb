package app.filter.data

/**
 * Helper held by the filter sheet; the sheet calls no member of it.
 */
class FilterHelper
