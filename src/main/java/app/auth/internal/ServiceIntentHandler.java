package app.auth.internal;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/**
 * An intent handed to a service for handling, and the completer its sender waits on; DispatchRunnable 2 and
 * CallbackWrapper 22 complete it (with null) when the handling ends or takes too long.
 */
public final class ServiceIntentHandler {
   public final Intent intent;
   public final CompletableFuture<Object> completer = new CompletableFuture<>();

   public ServiceIntentHandler(Intent intent) {
      this.intent = intent;
   }
}
