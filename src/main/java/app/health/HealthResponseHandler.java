/*
 * Kotlin callback tied to a MyHealthViewModel whose behaviour is fixed by the integer type given
 * at construction. Type 0 receives a MyHealthResponse and posts it into the owner's healthData
 * live data; every other type receives an RxJava Disposable and marks the owner connected.
 */
package app.health;

import com.weltevik.managetogether.core.models.MyHealthResponse;

public final class HealthResponseHandler implements kotlin.jvm.functions.Function1 {
    public final int type;

    public final MyHealthViewModel owner;

    public HealthResponseHandler(MyHealthViewModel myHealthViewModel, int i) {
        this.type = i;
        this.owner = myHealthViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                MyHealthResponse response = (MyHealthResponse) obj;
                // postValue may be called from a background thread; the value reaches observers
                // later, on the main thread.
                this.owner.healthData.postValue(response);
                break;
            case 1:
                io.reactivex.rxjava3.disposables.Disposable disposable = (io.reactivex.rxjava3.disposables.Disposable) obj;
                this.owner.setConnected(true);
                break;
            default:
                io.reactivex.rxjava3.disposables.Disposable disposable2 = (io.reactivex.rxjava3.disposables.Disposable) obj;
                this.owner.setConnected(true);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
