/*
 * Sends a like or unlike for one eco action and records an analytics event. invoke builds a
 * request map holding only eco_id and calls setEcoActionLike with the stored token and device name
 * on the io scheduler. It wraps the observer with a response mapper and delivers results to
 * MapResultHandler type 1, or errors to CabinetModules(19), both through CallbackAdapter. isLiked
 * is not part of the request; it only picks which of two event names is reported.
 */
package app.lanvonia;

import analytics.AnalyticsReporter;
import app.common.TaggedValue;
import app.util.FatalErrors;
import app.repository.AppRepository;
import app.repository.MappingFunction;
import app.repository.ResponseMapper;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import presentation.cabinet.CabinetModules;

public final class EcoLikeAction implements Function0 {
    public final MapPlacesViewModel receiver;
    public final int ecoActionId;
    public final boolean isLiked;

    public EcoLikeAction(MapPlacesViewModel receiver, int ecoActionId, boolean isLiked) {
        this.receiver = receiver;
        this.ecoActionId = ecoActionId;
        this.isLiked = isLiked;
    }

    public final Object invoke() {
        MapPlacesViewModel viewModel = this.receiver;
        AppRepository repository = viewModel.repository;
        AnalyticsReporter analytics = viewModel.analytics;
        Pair[] params = new Pair[1];
        int ecoActionId = this.ecoActionId;
        // The map has one entry, so for id 42 it is {eco_id=42}.
        params[0] = new Pair("eco_id", Integer.valueOf(ecoActionId));
        HashMap map = MapsKt.hashMapOf(params);
        io.reactivex.rxjava3.core.Single source = repository.getApiService().setEcoActionLike(map, repository.getPrefRepository().getToken(), AppRepository.deviceName()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        // ResponseMapper(14) inside MappingFunction(19) is the mapper that TaggedValue(21) wraps
        // around the CallbackPair before the scheduler wrapper is added.
        ResponseMapper responseMapper = new ResponseMapper(14);
        MappingFunction mapper = new MappingFunction(19, responseMapper);
        MapResultHandler successHandler = new MapResultHandler(viewModel, 1);
        CallbackAdapter onSuccess = new CallbackAdapter(successHandler, 0);
        CabinetModules errorHandler = new CabinetModules(19);
        CallbackAdapter onError = new CallbackAdapter(errorHandler, 1);
        // Only this CallbackPair goes to addDisposable; the wrappers around it do not.
        app.rx.CallbackPair observer = new app.rx.CallbackPair(onSuccess, onError, 1);
        try {
            TaggedValue mapObserver = new TaggedValue(21, observer, mapper);
            try {
                source.subscribe(new app.rx.subscribers.ObservableSubscriber(mapObserver, mainScheduler));
            } catch (NullPointerException e) {
                // A NullPointerException passes through; any other failure is rethrown as a
                // NullPointerException with the original as its cause once
                // FatalErrors.throwIfFatal has seen it.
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
        viewModel.addDisposable(observer);
        // The event is reported right after subscribing, before any response arrives, so it is
        // logged whether or not the request later succeeds.
        if (this.isLiked) {
            // Both branches attach the id under eco_action_id through TaggedValue(6, ...).
            analytics.report("\u041f\u043e\u0441\u0442\u0430\u0432\u0438\u043b \u043b\u0430\u0439\u043a",
                    new TaggedValue(6, "eco_action_id", Integer.valueOf(ecoActionId)));
        } else {
            analytics.report("\u0423\u0431\u0440\u0430\u043b \u043b\u0430\u0439\u043a",
                    new TaggedValue(6, "eco_action_id", Integer.valueOf(ecoActionId)));
        }
        return Unit.INSTANCE;
    }
}
