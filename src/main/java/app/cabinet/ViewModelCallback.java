/*
 * Kotlin callbacks that drive CabinetSettingsViewModel through an Rx load or update, with one
 * behaviour per variant. Variants 0 and 2 receive the subscription's Disposable and switch the
 * view model into LoadingState or LoadingScreenState with the flag set to true. LoadingStateSetter
 * later clears the same flags. Variant 1 reloads the settings once a BasicResponse arrives. Any
 * other variant stores the received ProfileSettings in resultLiveData.
 */
package app.cabinet;

import kotlin.jvm.functions.Function1;
import app.rx.disposable.Disposable;
import com.weltevik.managetogether.core.models.BasicResponse;
import com.weltevik.managetogether.core.models.ProfileSettings;
import kotlin.Unit;

public final class ViewModelCallback implements Function1 {

    public final CabinetSettingsViewModel viewModel;
    public final int variant;

    public ViewModelCallback(CabinetSettingsViewModel cabinetSettingsViewModel, int i) {
        this.variant = i;
        this.viewModel = cabinetSettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Disposable disposable = (Disposable) obj;
                LoadingState loadingState = new LoadingState(true);
                // currentState is set before posting so the stored and posted states agree.
                this.viewModel.currentState = loadingState;
                this.viewModel.postState(loadingState);
                return Unit.INSTANCE;
            case 1:
                BasicResponse basicResponse = (BasicResponse) obj;
                // The response content is not read; its arrival alone triggers a fresh load.
                this.viewModel.loadSettings();
                return Unit.INSTANCE;
            case 2:
                Disposable disposable2 = (Disposable) obj;
                LoadingScreenState loadingScreenState = new LoadingScreenState(true);
                this.viewModel.currentState = loadingScreenState;
                this.viewModel.postState(loadingScreenState);
                return Unit.INSTANCE;
            default:
                ProfileSettings profileSettings = (ProfileSettings) obj;
                this.viewModel.resultLiveData.setValue(profileSettings);
                return Unit.INSTANCE;
        }
    }
}
