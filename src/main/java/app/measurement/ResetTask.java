/*
 * Applies one step to a ValueHolder: mode 0 copies staged into value, and any other mode clears
 * staged to null, leaving value untouched.
 */
package app.measurement;

public final class ResetTask implements Runnable {
    public final int mode;
    public final ValueHolder owner;

    public ResetTask(ValueHolder holder, int mode) {
        this.mode = mode;
        this.owner = holder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.value = this.owner.staged;
                return;
            default:
                this.owner.staged = null;
                return;
        }
    }
}
