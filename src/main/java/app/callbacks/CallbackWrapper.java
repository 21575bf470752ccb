/*
 * Adapts one stored target object to three callback interfaces: RxJava Consumer and Action, and
 * the Play services OnCompleteListener. In accept, classId picks the type that target is cast to
 * before the value is passed to its invoke method. onComplete uses ids 21 and 22 and sends every
 * other id to the ScheduledFuture branch. run ignores classId and always treats target as a
 * MessageViewModel.
 */
package app.callbacks;

import androidx.legacy.content.WakefulBroadcastReceiver;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.calendar.dialog.ActionInvoker;
import app.messages.MessageViewModel;
import app.messages.ProblemActionHandler;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import app.rx.tasks.CallbackDispatcher;
import app.rx.tasks.ErrorHandler;
import app.rx.tasks.ResponseHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.content.Intent;

import java.util.concurrent.ScheduledFuture;

public final class CallbackWrapper implements Consumer, OnCompleteListener, Action {
   /**
    * The object that calls are forwarded to; its runtime type must match the cast that classId
    * selects, or a ClassCastException is thrown.
    */
   public final Object target;
   // Selects which wrapped callback is forwarded to.
   public final int classId;

   public CallbackWrapper(Object target, int classId) {
      this.classId = classId;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      // Ids 21, 22 and 23 have no case here, so in accept they fall to the default
      // ProblemActionHandler cast, as do negative ids and ids above 27.
      switch(this.classId) {
      case 0:
         ((ResponseListener)this.target).invoke(value);
         break;
      case 1:
         ((ResponseListener)this.target).invoke(value);
         break;
      case 2:
         ((ResponseListener)this.target).invoke(value);
         break;
      case 3:
         ((ResponseListener)this.target).invoke(value);
         break;
      case 4:
         ((ResponseListener)this.target).invoke(value);
         break;
      case 5:
         ((ResponseListener)this.target).invoke(value);
         break;
      case 6:
         ((ResponseListener)this.target).invoke(value);
         break;
      case 7:
         ((CallbackAction)this.target).invoke(value);
         break;
      case 8:
         ((ResponseCallback)this.target).invoke(value);
         break;
      case 9:
         ((ResponseHandler)this.target).invoke(value);
         break;
      case 10:
         ((ActionInvoker)this.target).invoke(value);
         break;
      case 11:
         ((ErrorHandler)this.target).invoke(value);
         break;
      case 12:
         ((ErrorHandler)this.target).invoke(value);
         break;
      case 13:
         ((ErrorHandler)this.target).invoke(value);
         break;
      case 14:
         ((ActionInvoker)this.target).invoke(value);
         break;
      case 15:
         ((ErrorHandler)this.target).invoke(value);
         break;
      case 16:
         ((ResponseHandler)this.target).invoke(value);
         break;
      case 17:
         ((ActionInvoker)this.target).invoke(value);
         break;
      case 18:
         ((ErrorHandler)this.target).invoke(value);
         break;
      case 19:
         ((CallbackDispatcher)this.target).invoke(value);
         break;
      case 20:
         ((ActionInvoker)this.target).invoke(value);
         break;
      case 24:
         ((ProblemActionHandler)this.target).invoke(value);
         break;
      case 25:
         ((ProblemActionHandler)this.target).invoke(value);
         break;
      case 26:
         ((ProblemActionHandler)this.target).invoke(value);
         break;
      case 27:
         ((ActionInvoker)this.target).invoke(value);
         break;
      default:
         ((ProblemActionHandler)this.target).invoke(value);
      }

   }

   @Override
   public void onComplete(Task result) {
      // The Task result is never read; only classId decides what happens.
      switch(this.classId) {
      case 21:
         // Releases the wake lock that WakefulBroadcastReceiver holds for this Intent.
         WakefulBroadcastReceiver.completeWakefulIntent((Intent)this.target);
         break;
      case 22:
         ((TaskCompletionSource)this.target).trySetResult((Object)null);
         break;
      // Passing false lets a running task finish without being interrupted.
      default:
         ((ScheduledFuture)this.target).cancel(false);
      }

   }

   /**
    * run is the RxJava Action path and needs no switch.
    */
   @Override
   public void run() {
      ((MessageViewModel)this.target).loadProblem();
   }
}
