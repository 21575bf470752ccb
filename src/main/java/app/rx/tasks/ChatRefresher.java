/*
 * RxJava Action bound to a rating view model whose run hides that model's progress indicator;
 * request chains pass it alongside their result callbacks.
 */
package app.rx.tasks;

import io.reactivex.rxjava3.functions.Action;

public final class ChatRefresher implements Action {
    public final int index;
    public final RatingViewModel viewModel;

    public ChatRefresher(RatingViewModel ratingViewModel, int i) {
        this.index = i;
        this.viewModel = ratingViewModel;
    }

    @Override
    public final void run() {
        // All three branches make the same hideProgress call, so index 0, 1 or any other value
        // behaves alike.
        switch (this.index) {
            case 0:
                this.viewModel.hideProgress();
                break;
            case 1:

                this.viewModel.hideProgress();

                break;
            default:

                this.viewModel.hideProgress();
        }
    }
}
