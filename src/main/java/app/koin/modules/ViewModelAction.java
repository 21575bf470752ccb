package app.koin.modules;

/**
 * Mode 0 handles a subscription handle; modes 1 and other handle errors, either resetting the
 * filter list or zeroing the load state.
 */
public final class ViewModelAction implements M7.l_2 {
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
                e7.b disposable = (e7.b) obj;
                this.viewModel.disposeDisposable();
                break;
            case 1:
                Throwable th = (Throwable) obj;
                // Logs the error before the fallback so the failure still leaves a trace.
                e9.a_2.a.c(th);
                // setValue must run on the main thread.
                this.viewModel.filtersLive.setValue(A7.t_2.a);
                break;
            default:
                Throwable th1 = (Throwable) obj;
                e9.a_2.a.c(th1);
                this.viewModel.loadState = 0;
                break;
        }
        return z7.k_2.a;
    }
}
