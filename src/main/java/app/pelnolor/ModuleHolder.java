/*
 * Builds a Koin Module once, at class load, by letting callback variant 8 populate a fresh Module,
 * then exposes it as component.
 */
package app.pelnolor;

import org.koin.core.module.Module;
import app.belvatix.BelvaTixCallbacks;

public abstract class ModuleHolder {

  public static final Module component;

  static {
    BelvaTixCallbacks callbacks = new BelvaTixCallbacks(8);
    Module config = new Module();
    callbacks.invoke(config);
    component = config;
  }
}
