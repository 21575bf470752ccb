/*
 * Folds three stream callbacks for an OrderItemViewModel into one Kotlin Function1, picked by
 * kind: 0 handles a subscription, 1 a BasicNewResponse, and any other value an error. On subscribe
 * it posts AlternateConfigMode to loadingData. On a response or an error it builds a DataState,
 * stores it in the view model's state field and then passes the same object to publishState.
 */
package app.adapter.panel;

import app.ui.AlternateConfigMode;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import com.weltevik.managetogether.core.models.BasicNewResponse;
import com.weltevik.managetogether.core.models.MessageData;

import kotlin.Unit;

import timber.log.Timber;

public final class ResultHandler implements Function1{
    public final int kind;
    public final OrderItemViewModel owner;

    public ResultHandler(OrderItemViewModel owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object y){
        switch(kind){
            case 0: return onSubscribe(owner, (Disposable) y);
            case 1: return onResponse(owner, (BasicNewResponse) y);
            // Every kind other than 0 and 1 lands here, so the argument must then be a Throwable
            // or the cast throws ClassCastException.
            default: return onError(owner, (Throwable) y);
        }
    }

    private static Unit onSubscribe(OrderItemViewModel viewModel, Disposable disposable){
        viewModel.loadingData.postValue(AlternateConfigMode.INSTANCE);
        return Unit.INSTANCE;
    }

    private static Unit onResponse(OrderItemViewModel viewModel, BasicNewResponse response){
        // The message is cast to MessageData, so a response carrying another message type fails
        // here with ClassCastException.
        DataState state = new DataState((MessageData) response.getMessage(), response.getStatus());
        viewModel.state = state;
        viewModel.publishState(state);
        return Unit.INSTANCE;
    }

    private static Unit onError(OrderItemViewModel viewModel, Throwable error){
        Timber.e(error);
        // A failure is logged and becomes a DataState with null message and status, so a state is
        // still stored and published after an error.
        DataState state = new DataState(null, null);
        viewModel.state = state;
        viewModel.publishState(state);
        return Unit.INSTANCE;
    }
}
