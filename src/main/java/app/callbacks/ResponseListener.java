/*
 * Function1 callbacks for GaldaviaViewModel. The fetch, save and update requests each use
 * consecutive ids: 1-2 for the QR fetch, 3-5 for save, 6-8 for update. Each subscribe case turns
 * loading on. The save and update result and error cases turn it off again, but the QR result case
 * 2 leaves loading as it is. Case 0 copies filters into filtersLiveData, and the default case
 * invalidates the current paged list's data source. Every branch returns Unit.INSTANCE.
 */
package app.callbacks;

import timber.log.Timber;
import app.rx.disposable.Disposable;
import app.ui.QrFilterData;
import app.ui.RequestFactory;
import app.ui.UpdateEvent;
import app.ui.InvalidateEvent;
import app.calendar2.ScreenFactory;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.weltevik.managetogether.core.models.BasicResponse;
import com.weltevik.managetogether.core.models.PersonalQrResponse;
import com.weltevik.managetogether.core.models.GaldaviaSimpleResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles paging, QR, save and update events for GaldaviaViewModel; classId picks the body and the
 * expected value type.
 */
public final class ResponseListener implements Function1 {
   public final GaldaviaViewModel viewModel;
   // Selects which callback body runs.
   public final int classId;

   public ResponseListener(GaldaviaViewModel viewModel, int classId) {
      this.classId = classId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      // The value's expected type depends on classId; a mismatch throws ClassCastException at the
      // cast.
      switch(this.classId) {
      case 0:
         QrFilterData filterData = (QrFilterData)value;
         this.viewModel.filtersLiveData.setValue(filterData.filters);
         break;
      case 1:
         Disposable qrSubscription = (Disposable)value;
         this.viewModel.setLoading(true);
         break;
      case 2:
         BasicResponse qrResponse = (BasicResponse)value;
         // Both a true status and non-null data are needed; otherwise the response is dropped.
         if (qrResponse.getStatus() && qrResponse.getData() != null) {
            QrDataState qrState = new QrDataState((PersonalQrResponse)qrResponse.getData());
            this.viewModel.setCurrentState(qrState);
            this.viewModel.showState(qrState);
         }
         break;
      case 3:
         Disposable saveSubscription = (Disposable)value;
         this.viewModel.setLoading(true);
         break;
      case 4:
         BasicResponse saveResponse = (BasicResponse)value;
         GaldaviaViewModel saveModel = this.viewModel;
         saveModel.setLoading(false);
         RequestFactory saveFactory = saveModel.requestFactory;
         // On success, the cache emits InvalidateEvent before UpdateEvent, and then the router
         // leaves the screen. On failure, only a non-null data payload is shown, as its status in
         // statusLiveData.
         if (saveResponse.getStatus()) {
            saveFactory.cache.onNext(InvalidateEvent.INSTANCE);
            saveFactory.cache.onNext(UpdateEvent.INSTANCE);
            saveModel.getRouter().exit();
         } else if (saveResponse.getData() != null) {
            saveModel.statusLiveData.setValue(((GaldaviaSimpleResponse)saveResponse.getData()).getStatus());
         }
         break;
      case 5:
         Throwable saveError = (Throwable)value;
         this.viewModel.setLoading(false);
         // Timber.e logs the throwable at error level with whatever trees are planted.
         Timber.e(saveError);
         break;
      case 6:
         Disposable updateSubscription = (Disposable)value;
         this.viewModel.setLoading(true);
         break;
      case 7:
         BasicResponse updateResponse = (BasicResponse)value;
         GaldaviaViewModel updateModel = this.viewModel;
         updateModel.setLoading(false);
         RequestFactory updateFactory = updateModel.requestFactory;
         if (updateResponse.getStatus()) {
            // finishOnSuccess decides between closing the screen the way save does and navigating
            // to a new screen.
            if (updateModel.finishOnSuccess) {
               updateFactory.cache.onNext(InvalidateEvent.INSTANCE);
               updateFactory.cache.onNext(UpdateEvent.INSTANCE);
               updateModel.getRouter().exit();
            } else {
               updateModel.getRouter().navigateTo(new ScreenFactory(20));
            }
         } else if (updateResponse.getData() != null) {
            updateModel.statusLiveData.setValue(((GaldaviaSimpleResponse)updateResponse.getData()).getStatus());
         }
         break;
      case 8:
         Throwable updateError = (Throwable)value;
         this.viewModel.setLoading(false);
         Timber.e(updateError);
         break;
      default:
         // The event carries no data and is only cast. If either the current list or its data
         // source is null, the invalidation is skipped.
         InvalidateEvent event = (InvalidateEvent)value;
         PagedList pagedList = (PagedList)this.viewModel.pagedListLive.getValue();
         if (pagedList != null) {
            DataSource dataSource = pagedList.getDataSource();
            if (dataSource != null) {
               dataSource.invalidate();
            }
         }
      }

      return Unit.INSTANCE;
   }
}
