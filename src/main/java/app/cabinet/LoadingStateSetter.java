/*
 * Rx Action that clears a loading flag on CabinetSettingsViewModel. It stores a state with the
 * flag set to false as currentState and then posts it. Variant 0 uses LoadingState and any other
 * variant uses LoadingScreenState.
 */
package app.cabinet;

import io.reactivex.rxjava3.functions.Action;

public final class LoadingStateSetter implements Action {

    public final CabinetSettingsViewModel viewModel;
    public final int variant;

    public LoadingStateSetter(CabinetSettingsViewModel cabinetSettingsViewModel, int i) {
        this.variant = i;
        this.viewModel = cabinetSettingsViewModel;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                LoadingState loadingState = new LoadingState(false);
                // currentState is assigned before posting, so it already matches the state that
                // observers receive.
                this.viewModel.currentState = loadingState;
                this.viewModel.postState(loadingState);
                return;
            default:
                LoadingScreenState loadingScreenState = new LoadingScreenState(false);
                this.viewModel.currentState = loadingScreenState;
                this.viewModel.postState(loadingScreenState);
                return;
        }
    }
}
