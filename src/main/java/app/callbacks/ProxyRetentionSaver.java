/*
 * Holds small actions that are each gated by flag. As an OnSuccessListener it stores flag in
 * preferences under "proxy_retention", whatever classId is. As an RxJava Action, run uses classId
 * to pick a view model and acts only when flag is true. When flag is false, every run branch does
 * nothing.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import app.dates.DatesViewModel;
import app.dates.SessionState;
import app.lanvonia.MapPlacesViewModel;
import app.koin.modules.MapViewModel;
import app.map2.MapFilterViewModel;
import app.prefs.PreferenceStore;
import app.peldano.PaymentController;
import io.reactivex.rxjava3.functions.Action;
import com.google.android.gms.tasks.OnSuccessListener;
import app.ui.BaseViewModel;
import app.ui.DefaultConfigMode;

public final class ProxyRetentionSaver implements Action, OnSuccessListener {
   public final boolean flag;
   public final Object target;
   // Selects which action body runs; 1 is the proxy retention saver.
   public final int classId;

   /**
    * target must be the view model subtype that run casts to for this classId.
    */
   public ProxyRetentionSaver(boolean flag, BaseViewModel target, int classId) {
      this.classId = classId;
      this.flag = flag;
      this.target = target;
   }

   /**
    * Context form used by onSuccess, which casts target to Context. run has no case 1, so it would
    * send this id to the default branch.
    */
   public ProxyRetentionSaver(Context context, boolean retention) {
      this.classId = 1;
      this.target = context;
      this.flag = retention;
   }

   @Override
   public void onSuccess(Object result) {
      Context context = (Context)this.target;
      // The result is only type-checked as Void and then ignored; a null result passes the cast.
      Void ignored = (Void)result;
      SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
      editor.putBoolean("proxy_retention", this.flag);
      // apply updates the in-memory preferences at once and writes them to disk in the background,
      // without reporting failure.
      editor.apply();
   }

   @Override
   public void run() {
      switch(this.classId) {
      case 0:
         GaldaviaViewModel galdaviaModel = (GaldaviaViewModel)this.target;
         if (this.flag) {
            galdaviaModel.setLoading(false);
         }
         break;
      case 2:
         BaseViewModel mapModel = (MapViewModel)this.target;
         if (this.flag) {
            mapModel.showLoading();
         }
         break;
      case 3:
         MapFilterViewModel filterModel = (MapFilterViewModel)this.target;
         if (this.flag) {
            filterModel.modeLiveData.postValue(DefaultConfigMode.SECOND);
         }
         break;
      case 4:
         BaseViewModel placesModel = (MapPlacesViewModel)this.target;
         if (this.flag) {
            placesModel.showLoading();
         }
         break;
      case 5:
         DatesViewModel datesModel = (DatesViewModel)this.target;
         if (this.flag) {
            // Replaces the stored state with a new SessionState(false) before posting it, so later
            // reads of datesModel.state see the new value.
            SessionState sessionState = new SessionState(false);
            datesModel.state = sessionState;
            datesModel.postState(datesModel.state);
         }
         break;
      // Covers 1 and every id outside 0 and 2 through 5.
      default:
         PaymentController controller = (PaymentController)this.target;
         if (this.flag) {
            controller.setProcessing(false);
         }
      }

   }
}
