package app.pageload

import app.lanvonia.MapPlacesViewModel
import io.reactivex.rxjava3.functions.Consumer

/** A map page arrived: it goes to the page's [callback] and the page is no longer loading. */
class PageLoadedHandler(
    private val viewModel: MapPlacesViewModel,
    private val page: Int,
    private val callback: (Any?) -> Unit,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        callback(value)
        viewModel.onLoadFinished()
    }
}
