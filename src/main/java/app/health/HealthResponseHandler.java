package app.health;

import com.weltevik.managetogether.core.models.MyHealthResponse;

/**
 * Type 0 takes a health response; any other type takes a subscription handle, which is ignored
 * apart from marking the owner connected.
 */
public final class HealthResponseHandler implements M7.l_2 {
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
                // postValue is usable off the main thread; observers get the latest value later.
                this.owner.healthData.postValue(response);
                break;
            case 1:
                e7.b disposable = (e7.b) obj;
                this.owner.setConnected(true);
                break;
            default:
                e7.b disposable2 = (e7.b) obj;
                this.owner.setConnected(true);
                break;
        }
        return z7.k_2.a;
    }
}
