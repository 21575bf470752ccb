/*
 * Requests map data for a bounding box from getLanvoNiaMap, using the view model's current status,
 * area and year filters plus the zoom level. invoke builds a nine-entry parameter map and
 * subscribes on the io scheduler. It nests observers as a scheduler wrapper, a response mapper, an
 * onSubscribe hook, a finally action and, innermost, the CallbackPair. MapResultHandler type 4
 * handles success and type 5 handles errors. skipLanvoNiaReload is only handed to the subscribe
 * and finally actions, and only the CallbackPair is registered with addDisposable.
 */
package app.lanvonia;

import app.callbacks.CallbackAction;
import app.callbacks.CompletionAction;
import app.common.TaggedValue;
import app.util.FatalErrors;
import app.repository.AppRepository;
import app.repository.MappingFunction;
import app.repository.ResponseMapper;
import app.rx.subscribers.ObserverWrapper;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class MapStatsLoader implements Function0 {
    public final MapPlacesViewModel receiver;
    /**
     * The box bounds are sent in the order min_lon, min_lat, max_lon, max_lat, matching the
     * constructor's parameter order.
     */
    public final double minLon;
    public final double minLat;
    public final double maxLon;
    public final double maxLat;
    public final float zoom;
    /**
     * Read only when it is passed to CallbackAction and CompletionAction below.
     */
    public final boolean skipLanvoNiaReload;

    public MapStatsLoader(MapPlacesViewModel receiver, double minLon, double minLat, double maxLon, double maxLat, float zoom, boolean skipLanvoNiaReload) {
        this.receiver = receiver;
        this.minLon = minLon;
        this.minLat = minLat;
        this.maxLon = maxLon;
        this.maxLat = maxLat;
        this.zoom = zoom;
        this.skipLanvoNiaReload = skipLanvoNiaReload;
    }

    public final Object invoke() {
        Pair[] params = new Pair[9];
        MapPlacesViewModel viewModel = this.receiver;
        AppRepository repository = viewModel.repository;
        // The filter ids are read when invoke runs, so a change to filters after construction is
        // still picked up.
        int statusId = viewModel.filters.getStatusId();
        int areaId = viewModel.filters.getAreaId();
        int yearId = viewModel.filters.getYearId();
        // The cast truncates toward zero, so zoom 12.7f is sent as 12.
        int zoomLevel = (int) this.zoom;
        params[0] = new Pair("view_type", "map");
        params[1] = new Pair("status_id", Integer.valueOf(statusId));
        params[2] = new Pair("area_id", Integer.valueOf(areaId));
        params[3] = new Pair("year_id", Integer.valueOf(yearId));
        params[4] = new Pair("min_lon", Double.valueOf(this.minLon));
        params[5] = new Pair("min_lat", Double.valueOf(this.minLat));
        params[6] = new Pair("max_lon", Double.valueOf(this.maxLon));
        params[7] = new Pair("max_lat", Double.valueOf(this.maxLat));
        params[8] = new Pair("zoom", Integer.valueOf(zoomLevel));
        HashMap map = MapsKt.hashMapOf(params);
        io.reactivex.rxjava3.core.Single source = repository.getApiService().getLanvoNiaMap(map, repository.getPrefRepository().getToken(), AppRepository.deviceName()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        // ResponseMapper(10) inside MappingFunction(16) is the mapper that TaggedValue(21) wraps
        // around the observer chain.
        ResponseMapper responseMapper = new ResponseMapper(10);
        MappingFunction mapper = new MappingFunction(16, responseMapper);
        boolean skipReload = this.skipLanvoNiaReload;
        // The same skipReload value goes to both the subscribe hook and the finally action.
        CallbackAction subscribeHandler = new CallbackAction(viewModel, 7, skipReload);
        CallbackAdapter onSubscribe = new CallbackAdapter(subscribeHandler, 7);
        CompletionAction onFinally = new CompletionAction(skipReload, viewModel, 4);
        MapResultHandler successHandler = new MapResultHandler(viewModel, 4);
        CallbackAdapter onSuccess = new CallbackAdapter(successHandler, 8);
        MapResultHandler errorHandler = new MapResultHandler(viewModel, 5);
        CallbackAdapter onError = new CallbackAdapter(errorHandler, 9);
        app.rx.CallbackPair observer = new app.rx.CallbackPair(onSuccess, onError, 1);
        try {
            // Wrapping order, from the inside out: CallbackPair, then ChainedOperator (finally),
            // ObserverWrapper (onSubscribe), TaggedValue (mapper) and ObservableSubscriber (main
            // scheduler).
            app.rx.operators.ChainedOperator finallyObserver = new app.rx.operators.ChainedOperator(observer, onFinally);
            try {
                ObserverWrapper subscribeObserver = new ObserverWrapper(finallyObserver, onSubscribe);
                try {
                    TaggedValue mapObserver = new TaggedValue(21, subscribeObserver, mapper);
                    try {
                        source.subscribe(new app.rx.subscribers.ObservableSubscriber(mapObserver, mainScheduler));
                    } catch (NullPointerException e) {
                        // Only this innermost block sees failures from subscribe; it rethrows them
                        // as NullPointerException, and each outer NPE clause passes that through
                        // unchanged.
                        throw e;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        Throwable wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // The outer Throwable clauses handle failures from building each wrapper, and
                    // anything FatalErrors.throwIfFatal raises, in the same way.
                    FatalErrors.throwIfFatal(e);
                    Throwable wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                Throwable wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw app.util.FatalErrors.subscribeFailed(e, "subscribeActual failed", e);
        }
        // Registered after a successful subscribe; the wrappers are not registered themselves.
        viewModel.addDisposable(observer);
        return Unit.INSTANCE;
    }
}
