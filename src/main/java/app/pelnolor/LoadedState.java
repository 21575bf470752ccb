/*
 * Stateless marker state with a shared INSTANCE and no fields of its own.
 */
package app.pelnolor;

public final class LoadedState extends ViewState {
  public static final LoadedState INSTANCE = new LoadedState();

  public LoadedState() {
  }
}
