/*
 * Kotlin callback for a MapViewModel's comments request, whose mode depends on which constructor
 * is used. Mode 0 receives the subscription Disposable and, when withComments is set, calls
 * disposeDisposable on the view model. Mode 1 handles the BasicResponse: it stores the place
 * centre and publishes the list of objects to filtersLive.
 */
package app.koin.modules;

import androidx.lifecycle.MutableLiveData;

import com.weltevik.managetogether.core.models.BasicResponse;
import com.weltevik.managetogether.core.models.MapCommentsList;
import com.weltevik.managetogether.core.models.PlaceCenterMap;

import java.util.List;

public final class ResponseHandler implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final MapViewModel viewModel;
    public final boolean withComments;

    /**
     * The constructor taking the boolean first selects mode 0; the other overload, taking the view
     * model first, selects mode 1.
     */
    public ResponseHandler(boolean z, MapViewModel viewModel) {
        this.mode = 0;
        this.withComments = z;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                io.reactivex.rxjava3.disposables.Disposable disposable = (io.reactivex.rxjava3.disposables.Disposable) obj;
                if (this.withComments) {
                    this.viewModel.disposeDisposable();
                }
                return kotlin.Unit.INSTANCE;
            default:
                BasicResponse basicResponse = (BasicResponse) obj;
                // A response with a false status changes nothing, so centerPlace and filtersLive
                // keep their previous values.
                if (basicResponse.isStatus()) {
                    boolean z = this.withComments;
                    MapViewModel mapViewModel = this.viewModel;
                    List list = null;
                    PlaceCenterMap placeCenter = null;
                    // Without comments the centre is set to null rather than kept, so a centre
                    // left from an earlier request is cleared.
                    if (z) {
                        MapCommentsList mapCommentsList = (MapCommentsList) basicResponse.getData();
                        placeCenter = mapCommentsList != null ? mapCommentsList.getPlaceCenter() : null;
                    }
                    mapViewModel.centerPlace = placeCenter;
                    MutableLiveData mutableLiveData = mapViewModel.filtersLive;
                    MapCommentsList mapCommentsList2 = (MapCommentsList) basicResponse.getData();
                    if (mapCommentsList2 != null) {
                        list = mapCommentsList2.getObjects();
                    }
                    // A missing payload or a missing object list publishes an empty list, so
                    // observers never receive null from this path.
                    if (list == null) {
                        list = java.util.Collections.emptyList();
                    }
                    // setValue, unlike postValue, must run on the main thread and delivers the
                    // value at once.
                    mutableLiveData.setValue(list);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public ResponseHandler(MapViewModel viewModel, boolean z) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.withComments = z;
    }
}
