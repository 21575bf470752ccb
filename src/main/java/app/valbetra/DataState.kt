/*
 * Carries a list of loaded items as a view state.
 */
package app.valbetra

data class DataState(val data: List<Any>) : ViewState()
