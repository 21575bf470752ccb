/*
 * Kotlin callback acting on a MapViewModel according to its mode. Mode 0 receives a Disposable and
 * calls disposeDisposable; mode 1 logs the error and publishes an empty filter list; any other
 * mode logs the error and resets loadState to 0.
 */
package app.koin.modules;

public final class ViewModelAction implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final MapViewModel viewModel;

    public ViewModelAction(MapViewModel viewModel, int i) {
        this.mode = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                io.reactivex.rxjava3.disposables.Disposable disposable = (io.reactivex.rxjava3.disposables.Disposable) obj;
                this.viewModel.disposeDisposable();
                break;
            case 1:
                Throwable th = (Throwable) obj;
                timber.log.Timber.e(th);
                // An empty list rather than null means observers of filtersLive still receive a
                // list after a failed load.
                this.viewModel.filtersLive.setValue(java.util.Collections.emptyList());
                break;
            default:
                Throwable th1 = (Throwable) obj;
                timber.log.Timber.e(th1);
                this.viewModel.loadState = 0;
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
