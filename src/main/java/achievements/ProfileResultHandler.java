/*
 * Applies one HomeViewModel update, chosen by type, to the value it receives, and returns Unit.
 * Types 0, 5 and 8 start ProfileLoadAction 0, and type 4 starts ProfileLoadAction 2, each through
 * runRequest with requestKey. Types 1 and 6 raise loadingState. The remaining types cast the value
 * and publish it to profile, response, avatar or sphere state, or clear the session and log an
 * error.
 */
package achievements;

import com.weltevik.managetogether.core.models.BasicResponse;
import app.ui.AvatarEvent;
import app.ui.SelectedCabinetSphere;

import com.weltevik.managetogether.core.models.ProfileAvatar;
import com.weltevik.managetogether.core.models.ProfileInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileResultHandler implements Function1 {
    /**
     * Any value outside 0 to 9 takes the default branch, which expects a SelectedCabinetSphere.
     */
    public final int type;
    public final HomeViewModel receiver;

    public ProfileResultHandler(HomeViewModel receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    public final Object invoke(Object value) {
        switch (this.type) {
            case 0: {
                HomeViewModel viewModel = this.receiver;
                viewModel.runRequest(viewModel.requestKey, new ProfileLoadAction(viewModel, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                HomeViewModel viewModel = this.receiver;
                // The assignment runs before setState, so loadingState and the pushed state are
                // the same instance.
                viewModel.setState(viewModel.loadingState = new LoadingState(true));
                return Unit.INSTANCE;
            }
            case 2:
                ProfileInfo info = (ProfileInfo) value;
                // A null ProfileInfo is ignored; a value of any other type fails the cast above.
                if (info != null) {
                    HomeViewModel viewModel = this.receiver;
                    viewModel.profileLiveData.setValue(info);
                    viewModel.setAvatar(info.getAvatar());
                }

                return Unit.INSTANCE;
            case 3:
                // A null value throws on getData here; the same holds for case 9 and for the
                // default branch.
                this.receiver.responseLiveData.setValue(((BasicResponse) value).getData());
                return Unit.INSTANCE;
            case 4: {
                HomeViewModel viewModel = this.receiver;
                viewModel.runRequest(viewModel.requestKey, new ProfileLoadAction(viewModel, 2));
                return Unit.INSTANCE;
            }
            case 5: {
                HomeViewModel viewModel = this.receiver;
                viewModel.runRequest(viewModel.requestKey, new ProfileLoadAction(viewModel, 0));
                return Unit.INSTANCE;
            }
            case 6: {
                LoadingState state = new LoadingState(true);
                HomeViewModel viewModel = this.receiver;
                viewModel.loadingState = state;
                viewModel.setState(state);
                return Unit.INSTANCE;
            }
            case 7:
                this.receiver.getSessionManager().clear();
                // The value must be a Throwable; the session is cleared before the error is
                // logged.
                timber.log.Timber.e((Throwable) value);
                return Unit.INSTANCE;
            case 8: {
                HomeViewModel viewModel = this.receiver;
                viewModel.runRequest(viewModel.requestKey, new ProfileLoadAction(viewModel, 0));
                return Unit.INSTANCE;
            }
            case 9:
                ProfileAvatar avatar = ((AvatarEvent) value).avatar;
                this.receiver.setAvatar(avatar);
                return Unit.INSTANCE;
            default:
                this.receiver.selectedSphereLiveData.setValue(((SelectedCabinetSphere) value).getSphere());
                return Unit.INSTANCE;
        }
    }
}
