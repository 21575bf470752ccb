/*
 * RxJava Action that writes a fixed value into the owning AuthViewModel: mode 1 sets
 * resultLiveData to TRUE, while mode 0 and every other mode set errorLiveData to FALSE.
 */
package app.viewmodel2;

import io.reactivex.rxjava3.functions.Action;

public final class FlagResetTask implements Action {
    public final int mode;
    public final AuthViewModel owner;

    public FlagResetTask(AuthViewModel authViewModel, int i) {
        this.mode = i;
        this.owner = authViewModel;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.errorLiveData.setValue(Boolean.FALSE);
                return;
            case 1:
                this.owner.resultLiveData.setValue(Boolean.TRUE);
                return;
            default:
                this.owner.errorLiveData.setValue(Boolean.FALSE);
                return;
        }
    }
}
