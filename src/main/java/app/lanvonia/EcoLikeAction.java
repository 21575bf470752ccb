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

    /**
     * Sends the like request for one eco action, then reports the analytics event.
     */
    public final Object invoke() {
        MapPlacesViewModel viewModel = this.receiver;
        AppRepository repository = viewModel.repository;
        AnalyticsReporter analytics = viewModel.analytics;
        Pair[] params = new Pair[1];
        int ecoActionId = this.ecoActionId;
        params[0] = new Pair("eco_id", Integer.valueOf(ecoActionId));
        HashMap map = MapsKt.hashMapOf(params);
        // The network call runs on the v7.f_2.c scheduler; its result is mapped and observed on
        // the main scheduler.
        c7.m_2 source = repository.api.setEcoActionLike(map, repository.session.getToken(), AppRepository.getLanguage()).c(v7.f_2.c);
        d7.e_2 mainScheduler = d7.b.a();
        ResponseMapper responseMapper = new ResponseMapper(14);
        MappingFunction mapper = new MappingFunction(19, responseMapper);
        MapResultHandler successHandler = new MapResultHandler(viewModel, 1);
        CallbackAdapter onSuccess = new CallbackAdapter(successHandler, 0);
        CabinetModules errorHandler = new CabinetModules(19);
        CallbackAdapter onError = new CallbackAdapter(errorHandler, 1);
        k7.a_2 observer = new k7.a_2(onSuccess, onError, 1);
        try {
            TaggedValue mapObserver = new TaggedValue(21, observer, mapper);
            try {
                source.a(new o7.b(mapObserver, mainScheduler));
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
            throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
        }
        viewModel.addDisposable(observer);
        // Analytics is reported right after subscribing, before the server responds, so the event
        // is logged whether or not the request succeeds.
        if (this.isLiked) {
            analytics.report("\u041f\u043e\u0441\u0442\u0430\u0432\u0438\u043b \u043b\u0430\u0439\u043a",
                    new TaggedValue(6, "eco_action_id", Integer.valueOf(ecoActionId)));
        } else {
            analytics.report("\u0423\u0431\u0440\u0430\u043b \u043b\u0430\u0439\u043a",
                    new TaggedValue(6, "eco_action_id", Integer.valueOf(ecoActionId)));
        }
        return Unit.INSTANCE;
    }
}
