/*
 * Screen state carrying one error message string, as a HashSetTypeToken subtype.
 */
package app.solbebex

data class GaldaviaQrCreateErrorMessageState(
    val data: String
) : HashSetTypeToken()
