package app.viewmodel2;

import app.api.MobileApi;
import app.repository.AppRepository;
import app.repository.ResponseTransform;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sign-in task; mode 0 re-posts itself as mode 1 through execute, and every other mode performs
 * the network call.
 */
public final class SubscribeTask implements Function0<Unit> {
    public final String key;
    public final int mode;
    public final AuthViewModel owner;
    public final String value;

    public SubscribeTask(AuthViewModel authViewModel, String str, String str2, int i) {
        this.mode = i;
        this.owner = authViewModel;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                AuthViewModel authViewModel = this.owner;
                // The re-posted copy carries the same key and value, so the request body is
                // identical on the second pass.
                authViewModel.runIfConnected(authViewModel.context, new SubscribeTask(authViewModel, this.key, this.value, 1));
                break;
            default:
                AuthViewModel authViewModel2 = this.owner;
                AppRepository appRepository = authViewModel2.networkRepository;
                appRepository.getClass();
                MobileApi mobileApi = appRepository.getApiService();
                String strDeviceName = AppRepository.deviceName();
                // The request runs on the IO scheduler; results are observed on the main thread
                // below, so LiveData updates happen on the main thread. The response is mapped
                // through ResponseTransform kind 0 (saves the session), subscribing raises the
                // progress flag and FlagResetTask mode 0 clears it when the request ends.
                ResponseTransform responseTransform = new ResponseTransform(appRepository, 0);
                LoginViewModelHandler loginViewModelHandler = new LoginViewModelHandler(authViewModel2, 0);
                FlagResetTask flagResetTask = new FlagResetTask(authViewModel2, 0);
                LoginViewModelHandler loginViewModelHandler2 = new LoginViewModelHandler(authViewModel2, 1);
                LoginViewModelHandler loginViewModelHandler3 = new LoginViewModelHandler(authViewModel2, 2);
                // This disposable is the object added to disposables below, so disposing it is how
                // the view model cancels the sign-in.
                Disposable disposable = mobileApi.login(this.key, this.value, strDeviceName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(responseTransform::invoke)
                        .doOnSubscribe(loginViewModelHandler::invoke)
                        .doFinally(flagResetTask)
                        .subscribe(loginViewModelHandler2::invoke, loginViewModelHandler3::invoke);
                authViewModel2.addDisposable(disposable);
                break;
        }
        return unit;
    }
}
