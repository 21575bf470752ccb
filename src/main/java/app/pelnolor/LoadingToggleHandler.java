/*
 * Kotlin Function1 callback that turns the view model's loading mode on when invoked, and ignores
 * its argument. The isLoading flag given at construction can disable it.
 */
package app.pelnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingToggleHandler implements Function1 {
   public final int kind;
   public final boolean isLoading;
   public final GaldaviaViewModel viewModel;

   public LoadingToggleHandler(boolean isLoading, GaldaviaViewModel viewModel, int kind) {
      this.kind = kind;
      this.isLoading = isLoading;
      this.viewModel = viewModel;
   }

   public Object invoke(Object input) {
      // Both kind branches behave the same: switchMode(true) is called only when isLoading is
      // true, the input is never read, and Unit is returned either way.
      switch (this.kind) {
         case 0: {
            if (this.isLoading) {
               this.viewModel.switchMode(true);
            }

            return Unit.INSTANCE;
         }
         default: {
            if (this.isLoading) {
               this.viewModel.switchMode(true);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
