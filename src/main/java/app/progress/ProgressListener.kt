package app.progress

/** A screen that shows a progress indicator while its content loads. */
interface ProgressListener {
    fun showProgress()

    fun hideProgress()
}
