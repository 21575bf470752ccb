/*
 * Holds an untyped filter list; equals and hashCode follow the list contents.
 */
package app.ui

data class UpdateQrFilterData(val filterList: List<*>)
