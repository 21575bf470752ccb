/*
 * Kotlin Function1 that receives a BasicResponse and posts its status, paired with a stored flag,
 * to the rating view model's like or comment LiveData.
 */
package app.rx.tasks;

import com.weltevik.managetogether.core.models.BasicResponse;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResponseHandler implements Function1, TaskResponseHandler {

    public final int index;
    public final RatingViewModel viewModel;
    public final int flag;

    /**
     * Argument order differs from field order: the second argument becomes flag and the third
     * index, so new ResponseHandler(vm, extra, 0) picks the like branch.
     */
    public ResponseHandler(RatingViewModel ratingViewModel, int i, int i2) {
        this.index = i2;
        this.viewModel = ratingViewModel;
        this.flag = i;
    }

    @Override
    public final Object invoke(Object tmp) {
        int i = this.index;
        BasicResponse tmp_BasicResponse = (BasicResponse)tmp;

        // Index 0 posts (TRUE, flag) to likeLiveData only on a true status; any other index posts
        // (status, flag) to commentLiveData, false included.
        switch (i) {
            case 0:
                if (tmp_BasicResponse.getStatus()) {
                    this.viewModel.likeLiveData.setValue(new Pair(Boolean.TRUE, this.flag));
                }
                break;

            default:
                this.viewModel.commentLiveData.setValue(new Pair(tmp_BasicResponse.getStatus(), this.flag));

        }
        return Unit.INSTANCE;
    }
}
