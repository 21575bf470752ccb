/*
 * One Function1 class serves as several Rx callbacks for FilterViewModel, with kind choosing the
 * branch. Two branches read a list of filters from a BasicResponse, store the values for each
 * recognised key in the view model's filters object, and push some of them to LiveData. Another
 * branch turns a BasicNewResponse into a DataState or an ErrorState, and one turns a throwable
 * into an ErrorState. Kinds 1, 3 and the default call onLoadingStarted, while kind 4 publishes
 * LoadingState(true).
 */
package app.valbetra;

import app.logging.ErrorLogger;

import com.weltevik.managetogether.core.models.BasicNewResponse;
import com.weltevik.managetogether.core.models.BasicResponse;
import com.weltevik.managetogether.core.models.LanvoNiaFilter;
import com.weltevik.managetogether.core.models.MessageData;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ValbeTraHandler implements Function1 {
   // Selects which subscription callback this instance handles
   public final int kind;
   public final FilterViewModel viewModel;

   public ValbeTraHandler(int kind, FilterViewModel viewModel) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   public Object invoke(Object input) {
      switch (this.kind) {
         case 0: {
            // Kind 0 reads the data as a list of filters; null data leaves every filter untouched,
            // and null or unrecognised keys are skipped.
            List filters = (List) ((BasicResponse) input).getData();
            if (filters != null) {
               for (LanvoNiaFilter filter : (List<LanvoNiaFilter>) filters) {
                  String key = filter.getKey();
                  if (key != null) {
                     // Each case checks equals as well as the hash, because different strings can
                     // share a hash code.
                     switch (key.hashCode()) {
                     case -1409553784:
                        if (key.equals("areaId")) {
                           List values = filter.getValues();
                           // Missing values become an empty list so the filters object never
                           // receives null; areas are also pushed to displayedItems.
                           this.viewModel.filters.setAreas(values != null ? values : EmptyList.INSTANCE);
                           this.viewModel.displayedItems.setValue(this.viewModel.filters.getAreas());
                        }
                        break;
                     case -970116454:
                        // Subcategory values, and pushkin values below, are stored in filters only
                        // and trigger no LiveData update.
                        if (key.equals("subcategoryIds")) {
                           List values = filter.getValues();
                           this.viewModel.filters.setEventsCategories(values != null ? values : EmptyList.INSTANCE);
                        }
                        break;
                     case -801759583:
                        if (key.equals("paidBit")) {
                           List values = filter.getValues();
                           this.viewModel.filters.setPaids(values != null ? values : EmptyList.INSTANCE);
                           // Paid values also go to displayedItems, so if both areaId and paidBit
                           // arrive, whichever comes later in the list is what remains displayed.
                           this.viewModel.displayedItems.setValue(this.viewModel.filters.getPaids());
                        }
                        break;
                     case -219782794:
                        if (key.equals("pushkin")) {
                           List values = filter.getValues();
                           this.viewModel.filters.setPushkins(values != null ? values : EmptyList.INSTANCE);
                        }
                     }
                  }
               }
            }
            return Unit.INSTANCE;
         }
         case 1: {
            this.viewModel.onLoadingStarted();
            break;
         }
         case 2: {
            // Kind 2 reads the same response shape with snake_case keys, feeding areas to
            // displayedItems, years to selectedYears and statuses to selectedStatuses.
            List filters = (List) ((BasicResponse) input).getData();
            if (filters != null) {
               for (LanvoNiaFilter filter : (List<LanvoNiaFilter>) filters) {
                  String key = filter.getKey();
                  if (key != null) {
                     switch (key.hashCode()) {
                     case -746472947:
                        if (key.equals("area_id")) {
                           List values = filter.getValues();
                           this.viewModel.filters.setAreas(values != null ? values : EmptyList.INSTANCE);
                           this.viewModel.displayedItems.setValue(this.viewModel.filters.getAreas());
                        }
                        break;
                     case -1296587683:
                        if (key.equals("year_id")) {
                           List values = filter.getValues();
                           // Years follow the same rule: null values become an empty list before
                           // being stored and published.
                           this.viewModel.filters.setYears(values != null ? values : EmptyList.INSTANCE);
                           this.viewModel.selectedYears.setValue(this.viewModel.filters.getYears());
                        }
                        break;
                     case -2070199160:
                        if (key.equals("status_id")) {
                           List values = filter.getValues();
                           this.viewModel.filters.setStatuses(values != null ? values : EmptyList.INSTANCE);
                           this.viewModel.selectedStatuses.setValue(this.viewModel.filters.getStatuses());
                        }
                     }
                  }
               }
            }
            return Unit.INSTANCE;
         }
         case 3: {
            // Kind 3, like kind 1 and the default branch, only signals that loading has started.
            this.viewModel.onLoadingStarted();
            break;
         }
         case 4: {
            // The state field is set before the value is published, the same order used by every
            // state change in this class.
            this.viewModel.setState(this.viewModel.state = new LoadingState(true));
            break;
         }
         case 5: {
            BasicNewResponse response = (BasicNewResponse) input;
            ViewState newState;
            // Success needs both a true status and non-null data; a true status with null data
            // falls through to the error branch.
            if (response.isStatus() && response.getData() != null) {
               newState = new DataState((List) response.getData());
            } else {
               MessageData message = (MessageData) response.getMessage();
               String title;
               // A missing message or title gives an empty title, and the text is read separately
               // from the message, also defaulting to empty.
               if (message == null || (title = message.getTitle()) == null) {
                  title = "";
               }
               String text = "";
               MessageData messageData = (MessageData) response.getMessage();
               if (messageData != null) {
                  String messageText = messageData.getText();
                  if (messageText != null) {
                     text = messageText;
                  }
               }
               // This error state carries a title and text but no plain message, and its last
               // argument is 1, whereas kind 6 passes only a message and 6.
               newState = new ErrorState(null, title, text, 1);
            }
            this.viewModel.state = newState;
            this.viewModel.setState(newState);
            break;
         }
         case 6: {
            Throwable error = (Throwable) input;
            // The throwable is logged first, then turned into an ErrorState whose message falls
            // back to an empty string when getMessage returns null.
            ErrorLogger.INSTANCE.log(error);
            String message = error.getMessage();
            ErrorState errorState = new ErrorState(message == null ? "" : message, null, null, 6);
            this.viewModel.state = errorState;
            // The field is assigned and setState is called, so observers are notified by this
            // branch.
            this.viewModel.setState(errorState);
            break;
         }
         default: {
            this.viewModel.onLoadingStarted();
            break;
         }
      }
      // Branches that break rather than return reach this shared return of Unit.
      return Unit.INSTANCE;
   }
}
