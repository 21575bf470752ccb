package app.profile;

import achievements.HomeViewModel;
import com.weltevik.managetogether.core.models.BasicResponse;
import kotlin.jvm.functions.Function2;

/**
 * The cabinet's profile load (ProfileLoadAction 0) zips the token check with the profile: a token
 * the server no longer accepts ends the session, and the profile goes on either way (as the home
 * screen's ScreenInvoker 4 does). The kind is not read.
 */
public final class ProfileCombiner implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final int kind;

    public ProfileCombiner(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object user, Object profile) {
        if (!((BasicResponse) user).getStatus()) {
            viewModel.getSessionManager().clearSession();
        }
        return profile;
    }
}
