/*
 * An RxJava Action that clears the loading flag on a DigitalAccountViewModel each time it runs.
 */
package app.models;

public final class FlagRunner implements io.reactivex.rxjava3.functions.Action {
    public final int variant;
    public final DigitalAccountViewModel viewModel;

    public FlagRunner(DigitalAccountViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Every variant, including values outside 0 to 2, ends in setLoading(false), so the
        // variant does not change the outcome.
        switch (variant) {
            case 0:
                viewModel.setLoading(false);
                return;
            case 1:
                viewModel.setLoading(false);
                return;
            case 2:
                viewModel.setLoading(false);
                return;
            default:
                viewModel.setLoading(false);
                return;
        }
    }
}
