package app.callbacks;

import app.calendar.dialog.ActionInvoker;
import app.config.AppConfig;

/**
 * Holds one AppConfig built once when the class is first loaded.
 */
public abstract class ConfigHolder {
   public static final AppConfig SETTINGS;

   static {
      ActionInvoker initializer = new ActionInvoker(12);
      AppConfig config = new AppConfig();
      // Initializer runs before publication, so readers never see an unconfigured SETTINGS.
      initializer.invoke(config);
      SETTINGS = config;
   }
}
