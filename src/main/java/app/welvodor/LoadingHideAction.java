/*
 * An RxJava Action that turns off the scan view model's loading flag when it runs. The id only
 * tells instances apart, because every case does the same thing.
 */
package app.welvodor;

public final class LoadingHideAction implements io.reactivex.rxjava3.functions.Action {
    public final int id;
    public final ExternalSystemScanViewModel viewModel;

    public LoadingHideAction(ExternalSystemScanViewModel viewModel, int caseId) {
        this.id = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // All branches, the default included, call setLoading(false), so an unknown id behaves the
        // same as ids 0 to 3.
        switch (id) {
            case 0:
                this.viewModel.setLoading(false);
                return;
            case 1:
                this.viewModel.setLoading(false);
                return;
            case 2:
                this.viewModel.setLoading(false);
                return;
            case 3:
                this.viewModel.setLoading(false);
                return;
            default:
                this.viewModel.setLoading(false);
        }
    }
}
