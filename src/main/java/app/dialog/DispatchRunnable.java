/*
 * A single Runnable type in which classId picks one of many unrelated jobs, each casting target to
 * the type that job needs. The jobs include scrolling the support screen, saving or flushing a
 * ServiceContainer queue, ending a messaging intent that took too long, and replacing the top
 * screen with the launch intent. Others reach into library objects through fields read by name
 * with LibraryFields. Id 11 does nothing, and every id not listed submits a DispatchAdapter to an
 * executor taken from target.
 */
package app.dialog;

import app.shop3.ActionRunnable;
import app.auth.internal.ServiceIntentHandler;
import app.executor.TaskExecutor;
import app.problem.DispatchAdapter;
import app.ui.BaseViewModel;
import app.viewmodel.ContextStateHost;
import app.viewmodel.StoreOwner;
import app.screens.IntentDelivery;
import app.launch.AppLaunchTracker;
import app.work.TaskSource;
import location.ServiceContainer;
import com.wdullaer.materialdatetimepicker.time.AmPmCirclesView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class DispatchRunnable implements Runnable {
   public final Object target;
   // Selects which runnable body runs.
   public final int classId;

   public DispatchRunnable(Object target, int classId) {
      this.classId = classId;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.classId) {
      case 0:
         TechSupportFragment fragment = (TechSupportFragment)this.target;
         TechSupportFragment.Companion companion = TechSupportFragment.Companion;
         // Scrolls smoothly to a vertical offset of 1000 pixels, keeping x at 0.
         fragment.getBinding().scrollView.smoothScrollTo(0, 1000);
         break;
      case 1:
         ServiceContainer container = (ServiceContainer)this.target;
         // Writes the queue back to preferences as one separated string.
         synchronized((ArrayDeque)container.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences)container.sharedPreferences).edit();
            String queueName = (String)container.queueName;
            StringBuilder builder = new StringBuilder();

            for (String item : (ArrayDeque<String>)container.queue) {
               // Every item is followed by the separator, so the string keeps a trailing one:
               // items a and b with separator "," give "a,b,".
               builder.append(item).append((String)container.itemSeparator);
            }

            // commit writes synchronously, and here it runs while the queue lock is still held.
            editor.putString(queueName, builder.toString()).commit();
         }
         break;
      case 2:
         ServiceIntentHandler handler = (ServiceIntentHandler)this.target;
         Log.w("FirebaseMessaging", "Service took too long to process intent: " + handler.intent.getAction() + " finishing.");
         // Completing with null releases whoever waits on the completer after the time limit.
         handler.completer.complete((Object)null);
         break;
      case 3:
         ((ServiceContainer)this.target).flush();
         break;
      case 4:
         ((Function0)this.target).invoke();
         break;
      case 5:
         ((ActionRunnable)this.target).invoke();
         break;
      case 6:
         StoreOwner owner = (StoreOwner)this.target;
         // The Lazy values are resolved on first getValue; later calls reuse the same objects.
         BaseViewModel viewModel = (ContextStateHost)((Lazy)owner.stateLazy).getValue();
         Intent launchIntent = ((AppLaunchTracker)((Lazy)owner.intentLazy).getValue()).getLaunchIntent();
         // replaceTop swaps the current screen instead of pushing a new one, so back does not
         // return to it.
         viewModel.getRouter().replaceTop(new IntentDelivery(launchIntent));
         break;
      case 7:
         RadialPickerLayout picker = (RadialPickerLayout)this.target;
         // Private library fields are read by their exact names; a renamed field breaks this
         // lookup at runtime.
         AmPmCirclesView circleView = (AmPmCirclesView)LibraryFields.read(picker, "mAmPmCirclesView");
         int pressed = (Integer)LibraryFields.read(picker, "mIsTouchingAmOrPm");
         // The pressed value is unboxed from the stored Integer and then applied to the circles
         // view, and invalidate forces a redraw.
         circleView.setAmOrPmPressed(pressed);
         circleView.invalidate();
         break;
      case 8:
         ViewPagerBottomSheetBehavior behavior = (ViewPagerBottomSheetBehavior)this.target;
         behavior.invalidateScrollingChild();
         break;
      case 9:
         ((Runnable)LibraryFields.read((ProcessLifecycleOwner)this.target, "delayedPauseRunnable")).run();
         break;
      case 10:
         // material 1.9 has no keyline refresh of its own: a new layout recomputes the keylines.
         ((CarouselLayoutManager)this.target).requestLayout();
         break;
      case 11:
         // MaterialBackOrchestrator (predictive back) came with material 1.10; with 1.9 the platform's back
         // dispatching stays as it is, and there is nothing to start.
         break;
      default:
         Object keysetBuilder = this.target;
         // The executor is read from the target's field named "quaternary"; target is otherwise
         // used only as the adapter's argument.
         TaskExecutor executor = (TaskExecutor)LibraryFields.read(keysetBuilder, "quaternary");
         DispatchAdapter adapter = new DispatchAdapter(keysetBuilder, 25);
         ((TaskSource)executor).submit(adapter);
      }

   }
}
