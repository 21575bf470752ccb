package app.ui;

import androidx.fragment.app.FragmentActivity;

public final class ActivityBoundDialog extends b3.b {

    /**
     * Passes the activity and container id straight on to b3.b.
     */
    public ActivityBoundDialog(FragmentActivity activity, int containerId) {
        super(activity, containerId);
    }
}
