package app.company

/**
 * Carries the message of a failed company addition as GaldaviaState.
 */
data class GaldaviaAddCompanyErrorState(val data: String) : GaldaviaState() {
    override fun toString(): String {
        return "GaldaviaAddCompanyErrorState(data=$data)"
    }
}
