package app.pelnolor;

import app.config.AppConfig;
import app.belvatix.BelvaTixCallbacks;

/**
 * Builds this module's config once at class load using callback variant 8.
 */
public abstract class ModuleHolder {

  public static final AppConfig component;

  static {
    BelvaTixCallbacks callbacks = new BelvaTixCallbacks(8);
    AppConfig config = new AppConfig();
    callbacks.invoke(config);
    component = config;
  }
}
