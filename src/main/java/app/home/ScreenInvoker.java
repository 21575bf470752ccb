package app.home;

import app.repository.AppRepository;
import app.repository.SessionStorage;
import app.screens.ProblemResult;

import com.weltevik.managetogether.core.models.MapObjectData;
import com.weltevik.managetogether.core.models.Problem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Each case index selects one fixed action on the view model. ScreenRunnable and case 10 create
 * new instances with indexes 11 and 12 to chain requests.
 */
public final class ScreenInvoker implements Function0<Unit> {

    public final int caseIndex;
    public final MainViewModel viewModel;

    public ScreenInvoker(MainViewModel mainViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = mainViewModel;
    }

    // Each case starts one repository request and registers its subscription with the view model.
    // Errors are logged (Timber) unless a case says otherwise.
    @Override
    public final Unit invoke() {
        // Every branch returns this same value, so callers cannot tell from the result which
        // action ran or whether its request started.
        Unit unit = Unit.INSTANCE;
        MainViewModel viewModel = this.viewModel;
        AppRepository appRepository = viewModel.networkRepository;
        SessionStorage storage = appRepository.getPrefRepository();
        // Indexes 0 to 11 have their own cases. Every other index, 12 included, falls through to
        // the default request.
        switch (this.caseIndex) {
            case 0:
                // The device check with the stored token (MobileApi declares it as checkToken).
                viewModel.addDisposable(appRepository.getApiService().checkToken(storage.getToken(), AppRepository.deviceName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> { }, Timber::e));
                return unit;
            case 1:
                // Log-out: the session is cleared first; HomeEventHandler 9 then unregisters the
                // device (case 8) and opens the home screen again.
                viewModel.addDisposable(Single.fromCallable(() -> {
                            storage.clearSession();
                            return Boolean.TRUE;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HomeEventHandler(viewModel, 9)::invoke, Timber::e));
                return unit;
            case 2:
                // System data (map keys, latest version) goes to systemData.
                viewModel.addDisposable(appRepository.getApiService().getSystemData(AppRepository.deviceName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(response -> response.getData())
                        .subscribe(new HomeEventHandler(viewModel, 7)::invoke, Timber::e));
                return unit;
            case 3:
                // This branch makes no request and registers nothing. It only hands the router a
                // result built from a Problem whose fields all have their default values.
                viewModel.getRouter().navigateTo(new ProblemResult(false,
                        new Problem(null, null, "", null, "", 0, -1, "", "", new ArrayList<>(),
                                new HashMap<>(), new MapObjectData()),
                        null, 12));
                return unit;
            case 4:
                // The profile and the token check are combined into one result: a token the
                // server no longer accepts ends the session, and the profile goes on either way.
                // A failure in either one reaches the error handler instead.
                viewModel.addDisposable(Single.zip(appRepository.loadDictionary(), appRepository.loadCategories(),
                                (profile, tokenResponse) -> {
                                    if (!tokenResponse.getStatus()) {
                                        storage.clearSession();
                                    }
                                    return profile;
                                })
                        .subscribe(new HomeEventHandler(viewModel, 5)::invoke, Timber::e));
                return unit;
            case 5:
                // Stories for the home screen.
                viewModel.addDisposable(appRepository.getApiService().getResults(storage.getToken(), AppRepository.deviceName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(response -> response.getData())
                        .subscribe(new HomeEventHandler(viewModel, 6)::invoke, Timber::e));
                return unit;
            case 6:
                // Subscribing raises refreshEvent (HomeEventHandler 10) and ScreenRunnable index 1
                // clears it when the request ends.
                viewModel.addDisposable(appRepository.loadFormTypes()
                        .doOnSubscribe(new HomeEventHandler(viewModel, 10)::invoke)
                        .doFinally(new ScreenRunnable(viewModel, 1))
                        .subscribe(new HomeEventHandler(viewModel, 11)::invoke, Timber::e));
                return unit;
            case 7:
                // The news card: subscribing raises loadingEvent (HomeEventHandler 2) and
                // ScreenRunnable index 0 clears it when the request ends; the news go to news.
                viewModel.addDisposable(appRepository.getApiService().getNews(storage.getToken(), AppRepository.deviceName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(response -> response.getData())
                        .doOnSubscribe(new HomeEventHandler(viewModel, 2)::invoke)
                        .doFinally(new ScreenRunnable(viewModel, 0))
                        .subscribe(new HomeEventHandler(viewModel, 4)::invoke, Timber::e));
                return unit;
            case 8:
                // The completion action is ScreenRunnable index 2, which runs the default request
                // again when connected and then calls refresh; an error goes to HomeEventHandler
                // 12, which retries.
                viewModel.addDisposable(appRepository.unregisterDevice()
                        .subscribe(new ScreenRunnable(viewModel, 2), new HomeEventHandler(viewModel, 12)::invoke));
                return unit;
            case 9:
                // Checks that the stored token is still accepted; a 401 ends the session.
                viewModel.addDisposable(appRepository.loadCategories()
                        .subscribe(response -> { }, Timber::e));
                return unit;
            case 10:
                // The request runs only through runIfConnected. Case 11 is the same request
                // without that check.
                viewModel.runIfConnected(viewModel.context, new ScreenInvoker(viewModel, 11));
                return unit;
            case 11:
                // The user's avatar image; its bytes go to avatar.
                viewModel.addDisposable(appRepository.getApiService().getAvatarById(storage.getUserId(), AppRepository.deviceName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HomeEventHandler(viewModel, 13)::invoke, Timber::e));
                return unit;
            default:
                // Whether a user is signed in, and the name to show for them, for the drawer
                // header. Reached through ScreenRunnable's default branch and after log-out.
                viewModel.addDisposable(Single.fromCallable(() -> new Pair<Boolean, CharSequence>(
                                storage.isLoggedIn(), storage.getPreferences().getString("userName", "")))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HomeEventHandler(viewModel, 8)::invoke, Timber::e));
                return unit;
        }
    }
}
