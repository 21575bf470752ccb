/*
 * Adapter that lets many different callbacks be registered where RxJava or SwipeRefreshLayout
 * expects a Consumer, an Action or a refresh listener. Each instance pairs an integer kind with an
 * untyped target, and each interface method switches on kind to cast the target and forward to it.
 * accept passes the emitted value to the target's invoke, onRefresh reloads a shop-orders list or
 * a message list, and run finishes a map load or updates an order item's loading state.
 */
package app.koin.modules;

import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.panel.ResultHandler;
import app.adapter.panel.OrderItemViewModel;
import app.bootstrap.AppHelper;
import app.list.MessageListFragment;
import app.paging.ShopOrdersFragment;
import app.rx.tasks.CallbackDispatcher;
import app.shop2.ShopLambda;
import app.ui.DefaultConfigMode;

public final class TaskDispatcher implements io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Action, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in every method, so the kind must match both the target's class and the
     * interface through which the instance is registered; a mismatch throws ClassCastException
     * when the callback fires.
     */
    public final int kind;
    /**
     * Held as Object because its class depends on kind; it is cast again at each call.
     */
    public final Object target;

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds with no case of their own here, such as 6, 9, 13 and 16, fall through to the
        // default and are treated as KoinModuleLambda targets.
        switch (this.kind) {
            // Kinds 0 and 1 both forward to a ResponseHandler; that handler's own mode decides
            // whether the value is read as a Disposable or as a BasicResponse.
            case 0:
                ((ResponseHandler) this.target).invoke(obj);
                return;
            case 1:
                ((ResponseHandler) this.target).invoke(obj);
                return;
            case 2:
                ((ViewModelAction) this.target).invoke(obj);
                return;
            case 3:
                ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                return;
            case 4:
                ((ViewModelAction) this.target).invoke(obj);
                return;
            case 5:
                ((KoinModuleLambda) this.target).invoke(obj);
                return;
            case 7:
                ((app.markers.MarkersResultCallback) this.target).invoke(obj);
                return;
            case 8:
                ((ViewModelAction) this.target).invoke(obj);
                return;
            case 10:
                ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                return;
            case 11:
                ((CallbackDispatcher) this.target).invoke(obj);
                return;
            case 12:
                ((ResultHandler) this.target).invoke(obj);
                return;
            case 14:
                ((ResultHandler) this.target).invoke(obj);
                return;
            case 15:
                ((ResultHandler) this.target).invoke(obj);
                return;
            case 17:
                ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                return;
            case 18:
                ((app.markers.MarkersResultCallback) this.target).invoke(obj);
                return;
            case 19:
                ((app.calendar.dialog.DispatchLambda) this.target).invoke(obj);
                return;
            case 20:
                ((ShopLambda) this.target).invoke(obj);
                return;
            case 21:
                ((ShopLambda) this.target).invoke(obj);
                return;
            case 22:
                ((KoinModuleLambda) this.target).invoke(obj);
                return;
            case 23:
                ((ShopLambda) this.target).invoke(obj);
                return;
            case 24:
                ((KoinModuleLambda) this.target).invoke(obj);
                return;
            case 25:
                ((ShopLambda) this.target).invoke(obj);
                return;
            case 26:
                ((ShopLambda) this.target).invoke(obj);
                return;
            case 27:
                ((KoinModuleLambda) this.target).invoke(obj);
                return;
            case 28:
                ((CallbackDispatcher) this.target).invoke(obj);
                return;
            default:
                ((KoinModuleLambda) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // Kind 9 refreshes the shop orders through the fragment's view model; every other kind
        // expects a MessageListFragment target.
        switch (this.kind) {
            case 9:
                ((ShopOrdersFragment) this.target).getViewModel().refresh();
                return;
            default:
                MessageListFragment.Companion companion = MessageListFragment.Companion;
                // Invalidating the current paged list's data source makes the paging library build
                // a fresh source and reload; if no list is loaded yet, or it has no source, the
                // refresh does nothing.
                PagedList pagedList = (PagedList) ((MessageListFragment) this.target).getListViewModel().getPagedList().getValue();
                if (pagedList != null) {
                    DataSource dataSource = pagedList.getDataSource();
                    if (dataSource != null) {
                        dataSource.invalidate();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void run() {
        // Kind 6 tells the MapViewModel that loading has finished; any other kind posts
        // DefaultConfigMode.SECOND to an OrderItemViewModel's loadingData through postValue, so it
        // may be called off the main thread.
        switch (this.kind) {
            case 6:
                ((MapViewModel) this.target).finishLoading();
                return;
            default:
                ((OrderItemViewModel) this.target).loadingData.postValue(DefaultConfigMode.SECOND);
                return;
        }
    }
}
