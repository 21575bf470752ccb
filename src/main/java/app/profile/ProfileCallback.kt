package app.profile

/** A consumer of a profile request's result (what an Rx callback adapter hands on). */
fun interface ProfileCallback {
    fun invoke(value: Any?)
}
