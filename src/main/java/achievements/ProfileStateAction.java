/*
 * An Rx Action run by ProfileLoadAction: types 0 and 1 store LoadingState(false) in loadingState
 * and push it with setState, and any other type clears the session manager.
 */
package achievements;

public final class ProfileStateAction implements io.reactivex.rxjava3.functions.Action {
    public final int type;
    public final HomeViewModel receiver;

    public ProfileStateAction(HomeViewModel receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    public final void run() {
        // Type 0 ends the profile load, type 1 ends the device-unregister request, and type 2 is
        // that request's completion.
        switch (this.type) {
            case 0: {
                HomeViewModel viewModel = this.receiver;
                viewModel.setState(viewModel.loadingState = new LoadingState(false));
                break;
            }
            case 1: {
                LoadingState state = new LoadingState(false);
                HomeViewModel viewModel = this.receiver;
                viewModel.loadingState = state;
                viewModel.setState(state);
                break;
            }
            default:
                this.receiver.getSessionManager().clear();
        }

    }
}
