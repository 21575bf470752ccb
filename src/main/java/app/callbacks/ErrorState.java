/*
 * Stateless UiState subtype that is shared through its single INSTANCE.
 */
package app.callbacks;

public final class ErrorState extends UiState {
   public static final ErrorState INSTANCE = new ErrorState();
}
