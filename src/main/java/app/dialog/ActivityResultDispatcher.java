/*
 * Generic ActivityResultCallback in which classId decides how the delivered value is cast. Ids 0
 * and 1 expect an ActivityResult, and any other id expects a Boolean. T is not checked at compile
 * time, so a value of the wrong type throws ClassCastException at the cast. A null value passes
 * every cast.
 */
package app.dialog;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.messages.MessageDisproveFragment;
import com.weltevik.managetogether.presentation.how_to.HowToActivity;

public final class ActivityResultDispatcher<T> implements ActivityResultCallback<T> {
   // Selects which callback body runs.
   public final int classId;

   public ActivityResultDispatcher(int classId) {
      this.classId = classId;
   }

   @Override
   public final void onActivityResult(T value) {
      // Results are ignored; each branch only touches the owner's companion.
      switch(this.classId) {
      case 0:
         ActivityResult result = (ActivityResult)value;
         TechSupportFragment.Companion companion = TechSupportFragment.Companion;
         break;
      case 1:
         ActivityResult disproveResult = (ActivityResult)value;
         Object disproveCompanion = MessageDisproveFragment.Companion;
         break;
      default:
         Boolean granted = (Boolean)value;
         HowToActivity.Companion howToCompanion = HowToActivity.Companion;
      }

   }
}
