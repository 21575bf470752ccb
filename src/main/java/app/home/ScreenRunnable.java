package app.home;

public final class ScreenRunnable implements g7.a_2 {

    public final int caseIndex;
    public final MainViewModel viewModel;

    public ScreenRunnable(MainViewModel mainViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void run() {
        // Index 0 clears eventTrigger and index 1 clears eventTrigger2. Any other index, including
        // 2 as used by ScreenInvoker case 8, takes the default branch.
        switch (this.caseIndex) {
            case 0:
                this.viewModel.eventTrigger.setValue(Boolean.FALSE);
                return;
            case 1:
                this.viewModel.eventTrigger2.setValue(Boolean.FALSE);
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
