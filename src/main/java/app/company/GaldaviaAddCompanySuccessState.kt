/*
 * Reports a successful company addition, carrying its string data as GaldaviaState.
 */
package app.company

data class GaldaviaAddCompanySuccessState(val data: String) : GaldaviaState() {
    override fun toString(): String {
        return "GaldaviaAddCompanySuccessState(data=$data)"
    }
}
