package app.state;

import app.functions.Mapper;
import app.results.NoResult;

/**
 * Sets the model to loading when a request is subscribed; the input value is ignored.
 */
public final class StateConsumer implements Mapper {
    public final int mode;
    public final QuestionViewModel viewModel;


    public StateConsumer(QuestionViewModel viewModel, int mode) {

        this.mode = mode;
        this.viewModel = viewModel;
    }


    @Override
    public final Object invoke(Object value) {

        switch (mode) {
            case 0: {
                QuestionViewModel model = this.viewModel;
                // Assigns the field first, then publishes the same LoadingState instance.
                model.setState(model.state = new LoadingState(true));
                break;
            }
            default: {
                LoadingState newState = new LoadingState(true);
                QuestionViewModel model = this.viewModel;
                model.state = newState;
                model.setState(newState);
                break;
            }
        }
        // Returns the no-result marker so callers get no value.
        return NoResult.INSTANCE;
    }
}
