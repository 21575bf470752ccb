/*
 * One Function1 class serves as several Rx callbacks for GaldaviaViewModel, and kind, fixed at
 * construction, picks the branch. Branches push organization filters, selected filter details and
 * organization lists into the view model's LiveData, switch loading mode, trigger a refresh, and
 * handle a submit result. Kinds 1 and 3 turn loading on, and kinds 4 and 5 turn it off. Input is
 * cast per branch, so an instance given a value of another type fails with ClassCastException.
 */
package app.pelnolor;

import timber.log.Timber;
import app.screens.OrgScreenFactory;
import app.ui.RefreshEvent;
import app.ui.RequestFactory;
import app.ui.SingleLiveEvent;
import app.ui.UpdateEvent;
import app.ui.UpdateOrgFilterData;

import androidx.lifecycle.MutableLiveData;

import com.weltevik.managetogether.core.models.BasicResponse;
import com.weltevik.managetogether.core.models.PeldaNoDetailsResponse;
import com.weltevik.managetogether.core.models.GaldaviaOrganizationResponse;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class OrganizationResponseHandler implements Function1 {
   // Selects which subscription callback this instance handles
   public final int kind;
   public final GaldaviaViewModel viewModel;

   public OrganizationResponseHandler(GaldaviaViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   public Object invoke(Object input) {
      switch (this.kind) {
         case 0: {
            // Kind 0 replaces orgFilterLive's value with the filter list carried by the
            // UpdateOrgFilterData event.
            UpdateOrgFilterData event = (UpdateOrgFilterData) input;
            this.viewModel.orgFilterLive.setValue(event.getFilterList());
            return Unit.INSTANCE;
         }
         case 1: {
            this.viewModel.switchMode(true);
            return Unit.INSTANCE;
         }
         case 2: {
            BasicResponse response = (BasicResponse) input;
            // Kind 2 publishes details only when the status is true and the data is non-null, so a
            // failed or empty response leaves selectedFilterLive holding its previous value.
            if (response.isStatus()) {
               PeldaNoDetailsResponse details = (PeldaNoDetailsResponse) response.getData();
               if (details != null) {
                  this.viewModel.selectedFilterLive.setValue(details);
               }
            }
            return Unit.INSTANCE;
         }
         case 3: {
            this.viewModel.switchMode(true);
            return Unit.INSTANCE;
         }
         // Submit result: loading ends first, then success refreshes, updates and returns to the
         // organization's list (its entry in the back stack), which reloads.
         case 4: {
            BasicResponse response = (BasicResponse) input;
            GaldaviaViewModel viewModel = this.viewModel;
            // Loading is switched off before the outcome is checked, so it also clears for a
            // failure that has no data.
            viewModel.switchMode(false);
            RequestFactory rxBus = viewModel.rxBus;
            if (response.isStatus()) {
               // On success both bus events go out on the subject, RefreshEvent then UpdateEvent,
               // before the router reset.
               rxBus.subject.onNext(RefreshEvent.INSTANCE);
               rxBus.subject.onNext(UpdateEvent.INSTANCE);
               viewModel.getRouter().resetTo(new OrgScreenFactory(null, null, 0));
            } else if (response.getData() != null) {
               SingleLiveEvent errorLiveEvent = viewModel.errorLiveEvent;
               String status = ((PeldaNoDetailsResponse) response.getData()).getStatus();
               errorLiveEvent.setValue(status == null ? "" : status);
            }

            return Unit.INSTANCE;
         }
         case 5: {
            Throwable error = (Throwable) input;
            // Kind 5 is the error path for the submit: loading ends and the throwable is logged,
            // but nothing is sent to errorLiveEvent.
            this.viewModel.switchMode(false);
            Timber.e(error);
            return Unit.INSTANCE;
         }
         case 6: {
            // Kind 6 ignores its input and asks the view model to refresh, passing false.
            this.viewModel.refresh(false);
            return Unit.INSTANCE;
         }
         default: {
            BasicResponse response = (BasicResponse) input;
            // Default branch: on success, missing data or a missing organization list becomes an
            // empty list, so observers always get a non-null list; a failure leaves
            // organizationsLive unchanged.
            if (response.isStatus()) {
               MutableLiveData organizationsLive = this.viewModel.organizationsLive;
               GaldaviaOrganizationResponse data = (GaldaviaOrganizationResponse) response.getData();
               List organizations;
               if (data == null || (organizations = data.getOrganizations()) == null) {
                  organizations = EmptyList.INSTANCE;
               }
               organizationsLive.setValue(organizations);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
