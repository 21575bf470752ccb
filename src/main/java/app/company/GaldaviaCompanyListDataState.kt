package app.company

/**
 * Company list payload; elements are untyped, so readers must cast.
 */
data class GaldaviaCompanyListDataState(val data: List<*>) : GaldaviaState() {
    override fun toString(): String {
        return "GaldaviaCompanyListDataState(data=$data)"
    }
}
