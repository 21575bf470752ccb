/*
 * RxJava Action run when a FilterViewModel request completes; kind chooses how loading is ended.
 */
package app.valbetra;

import io.reactivex.rxjava3.functions.Action;

public final class LoadingRunnable implements Action {
    // Selects which completion callback this instance handles
    public final int kind;
    public final FilterViewModel viewModel;

    public LoadingRunnable(int kind, FilterViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final void run() {
        // Kinds 0 to 2 delegate to onLoadingFinished, and any other kind publishes
        // LoadingState(false) directly, undoing ValbeTraHandler's kind 4.
        switch (this.kind) {
            case 0:
                this.viewModel.onLoadingFinished();
                return;
            case 1:
                this.viewModel.onLoadingFinished();
                return;
            case 2:
                this.viewModel.onLoadingFinished();
                return;
            default:
                // The assignment inside the call sets the state field first, then passes that same
                // object to setState.
                this.viewModel.setState(this.viewModel.state = new LoadingState(false));
                return;
        }
    }
}
