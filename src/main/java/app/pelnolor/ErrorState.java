/*
 * Stateless marker state with a shared INSTANCE; it carries no data of its own.
 */
package app.pelnolor;

public final class ErrorState extends ViewState {
  public static final ErrorState INSTANCE = new ErrorState();

  public ErrorState() {
  }
}
