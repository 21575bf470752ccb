package app.map

/**
 * The map's filter data as the filter sheet holds it; the sheet declares it but reads no member yet.
 */
class FilterMapRepository
