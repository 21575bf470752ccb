package app.progress

/** A screen that shows a loading indicator while its content (a story's picture) loads. */
interface ProgressListener {
    fun showProgress()
    fun hideProgress()
}
