package app.callbacks;

import app.calendar.dialog.ActionInvoker;
import org.koin.core.module.Module;

/**
 * Holds one Module built once when the class is first loaded.
 */
public abstract class ConfigHolder {
   public static final Module SETTINGS;

   static {
      ActionInvoker initializer = new ActionInvoker(12);
      Module config = new Module();
      // Initializer runs before publication, so readers never see an unconfigured SETTINGS.
      initializer.invoke(config);
      SETTINGS = config;
   }
}
