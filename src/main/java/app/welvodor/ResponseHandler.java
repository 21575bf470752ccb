/*
 * Serves as a Kotlin Function1 whose id picks one reaction to a loading start, a response or an
 * error for the scan view model. Ids 0, 3, 6 and 9, and any unknown id, turn loading on. Case 1
 * turns a response into a LoadState, which it stores on scanState and posts. Cases 4, 7, 10 and 12
 * turn a BasicResponse into a SuccessResult or a ScanError on resultLiveData. The error cases log
 * the Throwable with Timber: case 2 posts ErrorState, and cases 5, 8, 11 and 13 set the shared
 * failure result.
 */
package app.welvodor;

import app.ui.SingleLiveEvent;

import com.weltevik.managetogether.core.models.BasicNewResponse;
import com.weltevik.managetogether.core.models.BasicResponse;
import com.weltevik.managetogether.core.models.EcoQr;
import com.weltevik.managetogether.core.models.EposEvent;
import com.weltevik.managetogether.core.models.EventResponse;
import com.weltevik.managetogether.core.models.MessageData;
import com.weltevik.managetogether.core.models.QRDataResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;

// The id selects which of the view model's subscription callbacks this instance runs.
public final class ResponseHandler implements Function1 {
    /**
     * Picks the branch in invoke. Values 0 to 13 have their own cases; any other value falls to
     * the default, which turns loading on.
     */
    public final int id;
    public final ExternalSystemScanViewModel viewModel;

    public ResponseHandler(ExternalSystemScanViewModel viewModel, int caseId) {
        this.id = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // The message for failed responses that carry no usable text. It is local, so it starts
        // fresh on each call; cases 4, 10 and 12 replace it when they find a message.
        String fallback = "";
        // Only case 7 fills this, from the first error entry that has a non-null "title" value.
        String title = null;
        DefaultUnauthorizedHandler failure = DefaultUnauthorizedHandler.instance;
        // Each branch returns Unit, because Function1 must give back an Object.
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                this.viewModel.setLoading(true);
                return unit;
            // A successful status yields QR data, otherwise the message; the state is stored
            // before posting.
            case 1: {
                BasicNewResponse response = (BasicNewResponse) p1;
                LoadState state;
                if (response.isStatus()) {
                    // Neither getData nor getMessage is null-checked; a null payload casts to null
                    // and goes into the state constructor as null.
                    QRDataResponse data = (QRDataResponse) response.getData();
                    state = new QrDataState(data);
                } else {
                    MessageData data = (MessageData) response.getMessage();
                    state = new MessageState(data);
                }

                this.viewModel.scanState = state;
                this.viewModel.postState(state);
                return unit;
            }
            // Posts the error state so the screen shows the failure.
            case 2: {
                Throwable error = (Throwable) p1;
                Timber.e(error);
                ErrorState errorState = ErrorState.instance;
                this.viewModel.postState(errorState);
                return unit;
            }
            case 3:
                this.viewModel.setLoading(true);
                return unit;
            // Success needs both a true status and non-null data. For example, status true with an
            // EposEvent whose error is "Expired" still gives ScanError("Expired", null, true). A
            // null or empty error gives a SuccessResult holding the whole EposEvent.
            case 4: {
                SingleLiveEvent resultLiveData = this.viewModel.resultLiveData;
                BasicResponse response = (BasicResponse) p1;
                if (response.isStatus() && response.getData() != null) {
                    String error = ((EposEvent) response.getData()).getError();
                    if (error != null && error.length() != 0) {
                        String message = ((EposEvent) response.getData()).getError();
                        resultLiveData.setValue(new ScanError(message, null, true));
                    } else {
                        Object data = response.getData();
                        resultLiveData.setValue(new SuccessResult(data));
                    }
                } else {
                    // The first entry of the errors list becomes the message. A null list, an
                    // empty list or a null first entry leaves fallback in place. For example,
                    // errors ["Bad code", "x"] give ScanError("Bad code", null, true).
                    List errors = (List) response.getErrors();
                    if (errors != null) {
                        String first = (String) kotlin.collections.CollectionsKt.firstOrNull(errors);
                        if (first != null) {
                            fallback = first;
                        }
                    }
                    resultLiveData.setValue(new ScanError(fallback, null, true));
                }

                return unit;
            }
            // Unlike case 2, this branch posts no state; it sets the shared failure result on
            // resultLiveData.
            case 5: {
                Throwable error = (Throwable) p1;
                Timber.e(error);
                this.viewModel.resultLiveData.setValue(failure);
                return unit;
            }
            case 6:
                this.viewModel.setLoading(true);
                return unit;
            case 7: {
                BasicResponse response = (BasicResponse) p1;
                // On success, the result holds only the EcoQr fields map, not the whole data
                // object.
                if (response.isStatus() && response.getData() != null) {
                    SingleLiveEvent resultLiveData = this.viewModel.resultLiveData;
                    HashMap fields = ((EcoQr) response.getData()).getFields();
                    resultLiveData.setValue(new SuccessResult(fields));
                } else {
                    SingleLiveEvent resultLiveData = this.viewModel.resultLiveData;
                    // Take the first non-null "text" entry of the errors
                    List errors = (List) response.getErrors();
                    String text;
                    // The loop stops at the first entry whose "text" is non-null. If a non-null
                    // list has no such entry, even when it is empty, NoSuchElementException leaves
                    // invoke. Each entry is cast to HashMap, so an entry that is not a map throws
                    // ClassCastException.
                    if (errors != null) {
                        Iterator iterator = ((Iterable) errors).iterator();
                        do {
                            if (!iterator.hasNext()) {
                                text = null;
                                break;
                            }
                            text = (String) ((HashMap) iterator.next()).get("text");
                        } while (text == null);
                        if (text == null) {
                            throw new NoSuchElementException("No element of the collection was transformed to a non-null value.");
                        }
                    } else {
                        text = null;
                    }
                    // A null errors list leaves text null, and String.valueOf then turns it into
                    // the string "null", which becomes the message.
                    String message = String.valueOf(text);
                    // Take the first non-null "title" entry of the errors
                    List titleErrors = (List) response.getErrors();
                    // getErrors is read a second time here. A non-null list without any title
                    // throws, just as for text, while a null list leaves title null, and so
                    // heading becomes "null".
                    if (titleErrors != null) {
                        for (HashMap entry : (List<HashMap>) titleErrors) {
                            String value = (String) entry.get("title");
                            if (value != null) {
                                title = value;
                                break;
                            }
                        }
                        if (title == null) {
                            throw new NoSuchElementException("No element of the collection was transformed to a non-null value.");
                        }
                    }
                    // For example, errors [{text: "Wrong QR"}, {title: "Scan failed"}] give
                    // ScanError("Wrong QR", "Scan failed", true); each key may come from a
                    // different entry.
                    String heading = String.valueOf(title);
                    resultLiveData.setValue(new ScanError(message, heading, true));
                }

                return unit;
            }
            case 8: {
                Throwable error = (Throwable) p1;
                Timber.e(error);
                this.viewModel.resultLiveData.setValue(failure);
                return unit;
            }
            case 9:
                this.viewModel.setLoading(true);
                return unit;
            // Unlike cases 4 and 7, every ScanError here passes false as its third argument.
            case 10: {
                SingleLiveEvent resultLiveData = this.viewModel.resultLiveData;
                BasicResponse response = (BasicResponse) p1;
                if (response.isStatus() && response.getData() != null) {
                    Object data = response.getData();
                    resultLiveData.setValue(new SuccessResult(data));
                } else if (response.getErrors() != null) {
                    String first = (String) kotlin.collections.CollectionsKt.firstOrNull((List) response.getErrors());
                    String message = first != null ? first : fallback;
                    resultLiveData.setValue(new ScanError(message, null, false));
                } else {
                    // Reached only when the status is false or the data is null, and there is no
                    // errors list. Null data casts to null, and fallback stays. For example,
                    // status false with an EventResponse whose message is "Closed" gives
                    // ScanError("Closed", null, false).
                    EventResponse event = (EventResponse) response.getData();
                    if (event != null) {
                        String message = event.getMessage();
                        if (message != null) {
                            fallback = message;
                        }
                    }
                    resultLiveData.setValue(new ScanError(fallback, null, false));
                }

                return unit;
            }
            case 11: {
                Throwable error = (Throwable) p1;
                Timber.e(error);
                this.viewModel.resultLiveData.setValue(failure);
                return unit;
            }
            // Works like case 4 with two differences: success does no EposEvent error check, and
            // the ScanError passes false as its third argument.
            case 12: {
                SingleLiveEvent resultLiveData = this.viewModel.resultLiveData;
                BasicResponse response = (BasicResponse) p1;
                if (response.isStatus() && response.getData() != null) {
                    Object data = response.getData();
                    resultLiveData.setValue(new SuccessResult(data));
                } else {
                    List errors = (List) response.getErrors();
                    if (errors != null) {
                        String first = (String) kotlin.collections.CollectionsKt.firstOrNull(errors);
                        if (first != null) {
                            fallback = first;
                        }
                    }
                    resultLiveData.setValue(new ScanError(fallback, null, false));
                }

                return unit;
            }
            case 13: {
                Throwable error = (Throwable) p1;
                Timber.e(error);
                this.viewModel.resultLiveData.setValue(failure);
                return unit;
            }
            // Any id outside 0 to 13 turns loading on, just as cases 0, 3, 6 and 9 do.
            default:
                this.viewModel.setLoading(true);
                return unit;
        }
    }
}
