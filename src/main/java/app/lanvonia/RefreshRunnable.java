/*
 * An Rx Action that calls onLoadFinished on the view model; every type, including ones outside 0
 * to 2, does the same.
 */
package app.lanvonia;

public final class RefreshRunnable implements io.reactivex.rxjava3.functions.Action {
    /**
     * ProfileSyncAction passes 0 and 2; the value does not change what run does.
     */
    public final int type;
    public final MapPlacesViewModel receiver;

    public RefreshRunnable(MapPlacesViewModel receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                this.receiver.onLoadFinished();
                break;
            case 1:
                this.receiver.onLoadFinished();
                break;
            case 2:
                this.receiver.onLoadFinished();
                break;
            default:
                this.receiver.onLoadFinished();
        }

    }
}
