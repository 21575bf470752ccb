package app.home;

import app.combine.ResultCombiner;
import app.belvatix.BelvaTixCallbacks;
import app.peldano.ModerationCallbackAdapter;
import app.repository.AppRepository;
import app.repository.MappingFunction;
import app.repository.RepositorySource;
import app.repository.ResponseMapper;
import app.screens.ProblemResult;

import galdavia.organization2.CommonCallback;

import com.weltevik.managetogether.core.models.MapObjectData;
import com.weltevik.managetogether.core.models.Problem;

/**
 * Each case index selects one fixed action on the view model. ScreenRunnable and case 10 create
 * new instances with indexes 11 and 12 to chain requests.
 */
public final class ScreenInvoker implements M7.a_2 {

    public final int caseIndex;
    public final MainViewModel viewModel;

    public ScreenInvoker(MainViewModel mainViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = mainViewModel;
    }

    // Each case starts one repository request and registers its subscription with the view model.
    @Override
    public final Object invoke() {
        // Every branch returns this same value, so callers cannot tell from the result which
        // action ran or whether its request started.
        z7.k_2 unit = z7.k_2.a;
        MainViewModel viewModel = this.viewModel;
        // Indexes 0 to 11 have their own cases. Every other index, 12 included, falls through to
        // the default request.
        switch (this.caseIndex) {
            case 0:
                AppRepository appRepository = viewModel.networkRepository;
                c7.m_2 single = appRepository.apiService.checkToken(
                        appRepository.prefRepository.getToken(),
                        AppRepository.deviceName()).c(v7.f_2.c);
                d7.e_2 ui = d7.b.a();
                com.huawei.hms.framework.common.a_2 onSuccess = new com.huawei.hms.framework.common.a_2(22);
                ModerationCallbackAdapter onError = new ModerationCallbackAdapter(
                        new CommonCallback(17), 18);
                k7.a_2 pair = new k7.a_2(onSuccess, onError, 1);
                try {
                    single.a(new o7.b(pair, ui));
                } catch (NullPointerException e) {
                    // A NullPointerException from subscribing is rethrown unchanged. Any other
                    // Throwable is rethrown through the helper with the "subscribeActual failed"
                    // message. Either way addDisposable below is skipped, so the view model never
                    // tracks a subscription that failed to start.
                    throw e;
                } catch (Throwable e) {
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }

                // The subscription is registered only after a successful subscribe call. Moving
                // this line above the try would register one even when subscribing throws.
                viewModel.addDisposable(pair);
                return unit;
            case 1:
                AppRepository appRepository2 = viewModel.networkRepository;
                // Source mode 1 is used here. The default branch builds the same chain with mode
                // 0, and the two differ only in that argument and in their callbacks.
                RepositorySource supplier2 = new RepositorySource(
                        appRepository2, 1);
                c7.m_2 single2 = new n7.k_2(supplier2, 1)
                        .c(v7.f_2.c);
                d7.e_2 ui2 = d7.b.a();
                CallbackDispatcher onSuccess2 = new CallbackDispatcher(
                        new HomeEventHandler(viewModel, 9), 3);
                CallbackDispatcher onError2 = new CallbackDispatcher(
                        new CommonCallback(26), 4);
                k7.a_2 pair2 = new k7.a_2(onSuccess2, onError2, 1);
                try {
                    single2.a(new o7.b(pair2, ui2));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }

                viewModel.addDisposable(pair2);
                return unit;
            case 2:
                AppRepository appRepository3 = viewModel.networkRepository;
                c7.m_2 single3 = appRepository3.apiService.getSystemData(AppRepository.deviceName())
                        .c(v7.f_2.c);
                d7.e_2 ui3 = d7.b.a();
                ResponseMapper mapper3 = new ResponseMapper(9, new MappingFunction(9));
                ModerationCallbackAdapter onSuccess3 = new ModerationCallbackAdapter(
                        new HomeEventHandler(viewModel, 7), 29);
                CallbackDispatcher onError3 = new CallbackDispatcher(
                        new CommonCallback(24), 0);
                k7.a_2 pair3 = new k7.a_2(onSuccess3, onError3, 1);
                try {
                    // The mapper wraps the success and error pair, so the response is passed
                    // through mapper3 before it reaches onSuccess3. Each wrapper level has its own
                    // catch, so a failure is rethrown from the innermost level that sees it.
                    h6.g_2 mappedObserver3 = new h6.g_2(21, pair3, mapper3);
                    try {
                        single3.a(new o7.b(mappedObserver3, ui3));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        // An unexpected Throwable is handed to A0.g_2.G first and is then rethrown
                        // as a NullPointerException carrying it as the cause. The outer catch
                        // therefore passes it on unchanged instead of wrapping it again.
                        A0.g_2.G(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }

                viewModel.addDisposable(pair3);
                return unit;
            case 3:
                // This branch makes no request and registers nothing. It only hands the router a
                // result built from a Problem whose fields are all null or zero.
                viewModel.getRouter().setProblemResult(new ProblemResult(false,
                        new Problem(null, null, null, null, null, 0, 0, null, null, null, null,
                        new MapObjectData(null, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, null, 511), 131071),
                        null, 12));
                return unit;
            case 4:
                AppRepository appRepository4 = viewModel.networkRepository;
                o7.a_2 dictionary4 = appRepository4.loadDictionary();
                o7.a_2 categories4 = appRepository4.loadCategories();
                ResultCombiner combiner4 = new ResultCombiner(viewModel, 19);
                // Both loads are combined into one result through combiner4. A failure in either
                // one reaches onError4 instead of onSuccess4.
                c7.m_2 zipped4 = c7.m_2.d(dictionary4, categories4,
                        new ModerationCallbackAdapter(combiner4, 23));
                com.huawei.hms.framework.common.a_2 consumer4 = new com.huawei.hms.framework.common.a_2(
                        24,
                        new BelvaTixCallbacks(2));
                com.huawei.hms.framework.common.a_2 action4 = new com.huawei.hms.framework.common.a_2(9);
                ModerationCallbackAdapter onSuccess4 = new ModerationCallbackAdapter(
                        new HomeEventHandler(viewModel, 5), 25);
                ModerationCallbackAdapter onError4 = new ModerationCallbackAdapter(
                        new CommonCallback(21), 26);
                k7.a_2 pair4 = new k7.a_2(onSuccess4, onError4, 1);
                try {
                    l7.c_2 actionObserver4 = new l7.c_2(pair4, action4);
                    try {
                        zipped4.a(new P0.o_2(actionObserver4, consumer4));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        A0.g_2.G(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }

                viewModel.addDisposable(pair4);
                return unit;
            case 5:
                // Unlike the other requests, this one is subscribed directly with the pair,
                // without the .c(v7.f_2.c) call or the o7.b wrapper.
                c7.m_2 regions5 = viewModel.networkRepository.loadRegions();
                ModerationCallbackAdapter onSuccess5 = new ModerationCallbackAdapter(
                        new HomeEventHandler(viewModel, 6), 27);
                ModerationCallbackAdapter onError5 = new ModerationCallbackAdapter(
                        new CommonCallback(22), 28);
                k7.a_2 pair5 = new k7.a_2(onSuccess5, onError5, 1);
                regions5.a(pair5);

                viewModel.addDisposable(pair5);
                return unit;
            case 6:
                c7.m_2 formTypes6 = viewModel.networkRepository.loadFormTypes();
                CallbackDispatcher consumer6 = new CallbackDispatcher(
                        new HomeEventHandler(viewModel, 10), 5);
                // The action is ScreenRunnable index 1, so this chain clears eventTrigger2.
                ScreenRunnable action6 = new ScreenRunnable(
                        viewModel, 1);
                CallbackDispatcher onSuccess6 = new CallbackDispatcher(
                        new HomeEventHandler(viewModel, 11), 6);
                CallbackDispatcher onError6 = new CallbackDispatcher(
                        new CommonCallback(27), 7);
                k7.a_2 pair6 = new k7.a_2(onSuccess6, onError6, 1);
                try {
                    l7.c_2 actionObserver6 = new l7.c_2(pair6, action6);
                    try {
                        formTypes6.a(new P0.o_2(actionObserver6, consumer6));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        A0.g_2.G(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }

                viewModel.addDisposable(pair6);
                return unit;
            case 7:
                AppRepository appRepository7 = viewModel.networkRepository;
                c7.m_2 single7 = appRepository7.apiService.getNews(
                        appRepository7.prefRepository.getToken(),
                        AppRepository.deviceName()).c(v7.f_2.c);
                d7.e_2 ui7 = d7.b.a();
                ResponseMapper mapper7 = new ResponseMapper(18, new MappingFunction(13));
                ModerationCallbackAdapter consumer7 = new ModerationCallbackAdapter(
                        new HomeEventHandler(viewModel, 2), 20);
                // The action is ScreenRunnable index 0, so this chain clears eventTrigger. Four
                // wrappers sit between the request and the pair: the o7.b wrapper, mapper7,
                // consumer7 and the action observer.
                ScreenRunnable action7 = new ScreenRunnable(
                        viewModel, 0);
                ModerationCallbackAdapter onSuccess7 = new ModerationCallbackAdapter(
                        new HomeEventHandler(viewModel, 4), 21);
                ModerationCallbackAdapter onError7 = new ModerationCallbackAdapter(
                        new CommonCallback(20), 22);
                k7.a_2 pair7 = new k7.a_2(onSuccess7, onError7, 1);
                try {
                    l7.c_2 actionObserver7 = new l7.c_2(pair7, action7);
                    try {
                        P0.o_2 consumerObserver7 = new P0.o_2(actionObserver7, consumer7);
                        try {
                            h6.g_2 mappedObserver7 = new h6.g_2(21, consumerObserver7, mapper7);
                            try {
                                single7.a(new o7.b(mappedObserver7, ui7));
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                A0.g_2.G(e);
                                NullPointerException npe = new NullPointerException("subscribeActual failed");
                                npe.initCause(e);
                                throw npe;
                            }
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            A0.g_2.G(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        A0.g_2.G(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }

                viewModel.addDisposable(pair7);
                return unit;
            case 8:
                l7.b unregister8 = viewModel.networkRepository
                        .unregisterDevice();
                com.huawei.hms.framework.common.a_2 consumer8 = new com.huawei.hms.framework.common.a_2(
                        26, new BelvaTixCallbacks(2));
                F2.e_2 defaultAction8 = i7.c_2.b;
                // The unregister call is wrapped twice by l7.d_2. The first wrapper takes
                // consumer8 with a default action, and the second takes a default consumer with
                // action8.
                l7.d_2 first8 = new l7.d_2(unregister8, consumer8, defaultAction8);
                com.huawei.hms.framework.common.a_2 action8 = new com.huawei.hms.framework.common.a_2(9);
                b1.b defaultConsumer8 = i7.c_2.c;
                c7.b completable8 = new l7.d_2(first8, defaultConsumer8, action8);
                ScreenRunnable completeAction8 = new ScreenRunnable(
                        viewModel, 2);
                CallbackDispatcher errorHandler8 = new CallbackDispatcher(
                        new HomeEventHandler(viewModel, 12), 9);
                // This pair uses mode 0 and takes the error handler first and the completion
                // action second, the reverse of the success and error order used elsewhere. The
                // completion action is ScreenRunnable index 2, which runs the default request
                // again when connected and then calls refresh.
                k7.a_2 pair8 = new k7.a_2(errorHandler8,
                        completeAction8, 0);
                completable8.a(pair8);

                viewModel.addDisposable(pair8);
                return unit;
            case 9:
                c7.m_2 categories9 = viewModel.networkRepository.loadCategories();
                com.huawei.hms.framework.common.a_2 onSuccess9 = new com.huawei.hms.framework.common.a_2(
                        23,
                        new CommonCallback(18));
                ModerationCallbackAdapter onError9 = new ModerationCallbackAdapter(
                        new CommonCallback(19), 19);
                k7.a_2 pair9 = new k7.a_2(onSuccess9, onError9, 1);
                // This request is subscribed directly, like case 5, without the .c(v7.f_2.c) call
                // or the o7.b wrapper.
                categories9.a(pair9);

                viewModel.addDisposable(pair9);
                return unit;
            case 10:
                // The request runs only through runIfConnected. Case 11 is the same request
                // without that check.
                viewModel.runIfConnected(viewModel.context,
                        new ScreenInvoker(viewModel, 11));
                return unit;
            case 11:
                AppRepository appRepository11 = viewModel.networkRepository;
                c7.m_2 single11 = appRepository11.apiService.getAvatarById(
                        appRepository11.prefRepository.getUserId(),
                        AppRepository.deviceName()).c(v7.f_2.c);
                d7.e_2 ui11 = d7.b.a();
                CallbackDispatcher onSuccess11 = new CallbackDispatcher(
                        new HomeEventHandler(viewModel, 13), 10);
                CallbackDispatcher onError11 = new CallbackDispatcher(
                        new CommonCallback(29), 11);
                k7.a_2 pair11 = new k7.a_2(onSuccess11, onError11, 1);
                try {
                    single11.a(new o7.b(pair11, ui11));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }

                viewModel.addDisposable(pair11);
                return unit;
            default:
                // This is the same chain as case 1, but it uses source mode 0, and it is the one
                // reached through ScreenRunnable's default branch and through case 8's completion
                // action.
                AppRepository appRepository12 = viewModel.networkRepository;
                RepositorySource supplier12 = new RepositorySource(
                        appRepository12, 0);
                c7.m_2 single12 = new n7.k_2(supplier12, 1)
                        .c(v7.f_2.c);
                d7.e_2 ui12 = d7.b.a();
                CallbackDispatcher onSuccess12 = new CallbackDispatcher(
                        new HomeEventHandler(viewModel, 8), 1);
                CallbackDispatcher onError12 = new CallbackDispatcher(
                        new CommonCallback(25), 2);
                k7.a_2 pair12 = new k7.a_2(onSuccess12, onError12, 1);
                try {
                    single12.a(new o7.b(pair12, ui12));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }

                viewModel.addDisposable(pair12);
                return unit;
        }
    }
}
