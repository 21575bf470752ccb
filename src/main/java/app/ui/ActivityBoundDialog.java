package app.ui;

import androidx.fragment.app.FragmentActivity;

import app.screens.ScreenNavigator;

public final class ActivityBoundDialog extends ScreenNavigator {

    /**
     * Passes the activity and container id straight on to ScreenNavigator.
     */
    public ActivityBoundDialog(FragmentActivity activity, int containerId) {
        super(activity, containerId);
    }
}
