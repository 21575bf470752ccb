package app.koin.modules

import app.places.PlacesFinishAction
import app.repository.AppRepository

/**
 * Builds one map-places request from the given bounds and zoom and wires its result into the view
 * model; activeIds is accepted but never passed to the request.
 */
class PlacesFetch(
    val viewModel: MapViewModel,
    val south: Double,
    val north: Double,
    val west: Double,
    val east: Double,
    val zoom: Float,
    activeIds: String,
    val clear: Boolean,
    val recluster: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        val model = viewModel
        val repo = model.networkRepository
        // Both filter checks have empty bodies, so typeId and subtypeId never change what is sent.
        if (model.selectedFilters.typeId != -1) {
        }
        if (model.selectedFilters.subtypeId != -1) {
        }
        val filters = model.selectedFilters.hashMapValuesFilter
        val api = repo.apiService
        val deviceName = repo.prefRepository.deviceName()
        val clientVersion = AppRepository.clientVersion()

        // The request is built with null in the slot after zoom, and filters carries the selected
        // filter values.
        val main = api.getMapCommentsFiltered(south, north, west, east, zoom, null, filters, deviceName, clientVersion).c(v7.f_2.c)
        val mainScheduler = d7.b.a()

        // Kind 0 runs on subscribe and receives clear; the finish action below runs once the
        // stream ends either way.
        val subscribeConsumer = RxCallback(PlacesResultCallback(clear, model), 0)
        val finallyAction = PlacesFinishAction(clear, model, 2)
        val successConsumer = RxCallback(PlacesResultCallback(model, recluster), 1)
        val errorConsumer = RxCallback(MapViewModelCallback(model, 1), 2)

        // The success and error consumers share one disposable, which is later handed to the view
        // model so the request is dropped with it.
        val disp = k7.a_2(successConsumer, errorConsumer, 1)

        // NPEs pass through unchanged, any other error is wrapped into an NPE.
        try {
            val finallyObserver = l7.c_2(disp, finallyAction)
            val subscribeObserver = P0.o_2(finallyObserver, subscribeConsumer)
            main.a(o7.b(subscribeObserver, mainScheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            A0.g_2.G(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }

        // Registered only after subscribing succeeds; if the try block throws, disp is never
        // added.
        model.addDisposable(disp)
    }
}
