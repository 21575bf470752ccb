/*
 * Runs the owner's onRequestFinished when RxJava invokes this Action. Every branch of the switch
 * makes the same call, so the kind number has no effect. AddressLoader passes kind 5 and
 * ProblemSubmitter passes kind 3.
 */
package app.problem;

public final class ActionRunnable implements io.reactivex.rxjava3.functions.Action {
    public final ProblemFormViewModel owner;
    public final int i;

    public ActionRunnable(final ProblemFormViewModel owner, final int i) {
        this.i = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Any int is accepted here: values outside 0 to 11 fall to the default branch, which makes
        // the same call.
        switch(i) {
            case 0: this.owner.onRequestFinished(); return;
            case 1: this.owner.onRequestFinished(); return;
            case 2: this.owner.onRequestFinished(); return;
            case 3: this.owner.onRequestFinished(); return;
            case 4: this.owner.onRequestFinished(); return;
            case 5: this.owner.onRequestFinished(); return;
            case 6: this.owner.onRequestFinished(); return;
            case 7: this.owner.onRequestFinished(); return;
            case 8: this.owner.onRequestFinished(); return;
            case 9: this.owner.onRequestFinished(); return;
            case 10: this.owner.onRequestFinished(); return;
            case 11: this.owner.onRequestFinished(); return;
            default: this.owner.onRequestFinished();
        }

    }
}
