package app.progress

/** What a progress segment tells when its fill has ended. */
interface ProgressCallback {
    fun onFinish()
}
