/*
 * Function1 that passes the result of a support request to a two-argument callback and then posts
 * the view model's current state again. Case 0 passes the response message and status. Any other
 * id logs the error and passes null with false. Both paths post the same stored state object and
 * return Unit.INSTANCE.
 */
package app.dialog;

import app.calendar.dialog.LambdaDispatcher;
import app.logging.ErrorLogger;

import com.weltevik.managetogether.core.models.BasicNewResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResponseHandler implements Function1 {
   public final LambdaDispatcher callback;
   public final TechSupportViewModel viewModel;
   // Selects the success or the error branch.
   public final int classId;

   public ResponseHandler(LambdaDispatcher callback, TechSupportViewModel viewModel, int classId) {
      this.classId = classId;
      this.callback = callback;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.classId) {
      case 0:
         BasicNewResponse response = (BasicNewResponse)value;
         Object message = response.getMessage();
         // isStatus is boxed, so a null status is passed to the callback unchanged.
         Boolean status = response.isStatus();
         this.callback.invoke(message, status);
         this.viewModel.postState(this.viewModel.state);
         break;
      default:
         Throwable error = (Throwable)value;
         ErrorLogger.INSTANCE.log(error);
         Boolean failed = Boolean.FALSE;
         this.callback.invoke((Object)null, failed);
         this.viewModel.postState(this.viewModel.state);
      }

      return Unit.INSTANCE;
   }
}
