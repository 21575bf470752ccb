package location;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A queue of strings kept in SharedPreferences under [queueName], its items each followed by [itemSeparator]
 * (DispatchRunnable 1 writes it back, DispatchRunnable 3 flushes it).
 */
public final class ServiceContainer {
   public final ArrayDeque<String> queue = new ArrayDeque<>();
   public final SharedPreferences sharedPreferences;
   public final String queueName;
   public final String itemSeparator;
   private final Executor executor;

   public ServiceContainer(SharedPreferences sharedPreferences, String queueName, String itemSeparator, Executor executor) {
      this.sharedPreferences = sharedPreferences;
      this.queueName = queueName;
      this.itemSeparator = itemSeparator;
      this.executor = executor;
      String stored = sharedPreferences.getString(queueName, "");
      if (stored != null && !stored.isEmpty()) {
         for (String item : stored.split(itemSeparator, -1)) {
            if (!item.isEmpty()) {
               queue.add(item);
            }
         }
      }
   }

   /** Writes the queue back to the preferences on the executor (DispatchRunnable 1). */
   public void flush() {
      executor.execute(new app.dialog.DispatchRunnable(this, 1));
   }
}
