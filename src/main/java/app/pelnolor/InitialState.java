/*
 * Stateless marker state with a shared INSTANCE and no fields of its own.
 */
package app.pelnolor;

public final class InitialState extends ViewState {
  public static final InitialState INSTANCE = new InitialState();

  public InitialState() {
  }
}
