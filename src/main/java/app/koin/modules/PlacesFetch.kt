/*
 * Runs one filtered map-comments request for a MapViewModel and wires its outcome back into that
 * model. It reads the selected filters and the device details from the model's repository,
 * subscribes the request on the IO scheduler, and hands the main-thread scheduler to the outermost
 * subscriber. Results then pass inward through a subscribe consumer, a finish action and a
 * success/error pair, each built around the model. MapViewModel.loadMap creates this object and
 * calls invoke at once.
 */
package app.koin.modules

import app.places.PlacesFinishAction
import app.repository.AppRepository
import app.koin.modules.ResponseHandler as PlacesResultCallback
import app.koin.modules.TaskDispatcher as RxCallback
import app.koin.modules.ViewModelAction as MapViewModelCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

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
        if (model.selectedFilters.typeId != -1) {
        }
        if (model.selectedFilters.subtypeId != -1) {
        }
        val filters = model.selectedFilters.hashMapValuesFilter
        val api = repo.apiService
        val deviceName = repo.prefRepository.deviceName()
        val clientVersion = AppRepository.deviceName()

        val main = api.getMapCommentsFiltered(south, north, west, east, zoom, null, filters, deviceName, clientVersion).subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()

        // clear goes to the subscribe consumer and to the finish action, while recluster goes only
        // to the success consumer.
        val subscribeConsumer = RxCallback(PlacesResultCallback(clear, model), 0)
        val finallyAction = PlacesFinishAction(clear, model, 2)
        val successConsumer = RxCallback(PlacesResultCallback(model, recluster), 1)
        val errorConsumer = RxCallback(MapViewModelCallback(model, 1), 2)

        val disp = app.rx.CallbackPair(successConsumer, errorConsumer, 1)

        // NPEs pass through unchanged, any other error is wrapped into an NPE.
        try {
            val finallyObserver = app.rx.operators.ChainedOperator(disp, finallyAction)
            val subscribeObserver = app.rx.subscribers.ObserverWrapper(finallyObserver, subscribeConsumer)
            main.subscribe(app.rx.subscribers.ObservableSubscriber(subscribeObserver, mainScheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            app.util.FatalErrors.throwIfFatal(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }

        // The pair is both added to the model's disposables and kept as mapDisposable, so
        // disposeDisposable can drop this load alone. If subscribe throws, these lines never run
        // and mapDisposable keeps the earlier load.
        model.addDisposable(disp)
        model.mapDisposable = disp
    }
}
