/*
 * RxJava Action bound to a MyHealthViewModel that, in either branch, sets the owner's connected
 * flag back to false, undoing what HealthResponseHandler sets when it receives a Disposable.
 */
package app.health;

public final class HideLoadingRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int type;
    public final MyHealthViewModel owner;

    public HideLoadingRunnable(MyHealthViewModel owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                owner.setConnected(false);
                return;
            default:
                owner.setConnected(false);
                return;
        }
    }
}
