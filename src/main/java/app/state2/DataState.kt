/*
 * A UI state that carries a loaded list of elements of any type.
 */
package app.state2

data class DataState(val data: List<*>) : BaseUiState()
