package app.pageerror

import app.lanvonia.MapPlacesViewModel
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** A map page failed: the screen shows its error banner and the page is no longer loading. */
class PageErrorHandler(private val page: Int, private val kind: Int, private val viewModel: MapPlacesViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "page %d failed", page)
        viewModel.errorLiveData.postValue(true)
        viewModel.onLoadFinished()
    }
}
