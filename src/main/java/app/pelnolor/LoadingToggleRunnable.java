/*
 * RxJava Action that turns the view model's loading mode off when run, pairing with
 * LoadingToggleHandler. The constructor flag can disable it.
 */
package app.pelnolor;

import io.reactivex.rxjava3.functions.Action;

public final class LoadingToggleRunnable implements Action {
   public final int kind;
   public final boolean isLoading;
   public final GaldaviaViewModel viewModel;

   public LoadingToggleRunnable(boolean isLoading, GaldaviaViewModel viewModel, int kind) {
      this.kind = kind;
      this.isLoading = isLoading;
      this.viewModel = viewModel;
   }

   public final void run() {
      // Every kind behaves the same: switchMode(false) runs only when isLoading was true at
      // construction.
      switch (this.kind) {
         case 0: {
            if (this.isLoading) {
               this.viewModel.switchMode(false);
            }
            break;
         }
         default: {
            if (this.isLoading) {
               this.viewModel.switchMode(false);
            }
         }
      }
   }
}
