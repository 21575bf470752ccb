package app.home;

import io.reactivex.rxjava3.functions.Action;

public final class ScreenRunnable implements Action {

    public final int caseIndex;
    public final MainViewModel viewModel;

    public ScreenRunnable(MainViewModel mainViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void run() {
        // Index 0 clears loadingEvent and index 1 clears refreshEvent. Any other index, including
        // 2 as used by ScreenInvoker case 8, takes the default branch.
        switch (this.caseIndex) {
            case 0:
                this.viewModel.loadingEvent.setValue(Boolean.FALSE);
                return;
            case 1:
                this.viewModel.refreshEvent.setValue(Boolean.FALSE);
                return;
            default:
                MainViewModel object = this.viewModel;
                // Index 12 has no case in ScreenInvoker, so it runs that class's default request,
                // and only when runIfConnected lets it through. refresh below runs every time,
                // even when that request is skipped.
                object.runIfConnected(object.context, new ScreenInvoker(object, 12));
                object.refresh();
                return;
        }
    }
}
