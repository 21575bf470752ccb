/*
 * RxJava Action that ends loading on a QuestionViewModel: each run stores a fresh
 * LoadingState(false) in the model's state field and passes that same object to setState, and both
 * modes do the same.
 */
package app.state;

import io.reactivex.rxjava3.functions.Action;

public final class ResetStateRunnable implements Action {
    public final int mode;
    public final QuestionViewModel viewModel;


    public ResetStateRunnable(QuestionViewModel viewModel, int mode) {

        this.mode = mode;
        this.viewModel = viewModel;
    }


    @Override
    public final void run() {

        switch (mode) {
            case 0: {
                LoadingState newState = new LoadingState(false);
                QuestionViewModel model = this.viewModel;
                // The field is written first, so model.state already holds the new value when
                // setState runs.
                model.state = newState;
                model.setState(newState);
                return;
            }
            default: {
                QuestionViewModel model = this.viewModel;
                model.setState(model.state = new LoadingState(false));
                return;
            }
        }
    }
}
