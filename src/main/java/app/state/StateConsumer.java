/*
 * Kotlin Function1 that ignores its argument, marks a QuestionViewModel as loading by storing a
 * new LoadingState(true) in its state field and then calling setState with it, and returns Unit;
 * every mode has the same effect.
 */
package app.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateConsumer implements Function1<Object, Object> {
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
                // The assignment expression yields the new state, so setState receives exactly the
                // object just stored.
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
        return Unit.INSTANCE;
    }
}
