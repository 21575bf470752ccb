/*
 * Stateless UiState subtype that is shared through its single INSTANCE.
 */
package app.callbacks;

public final class LoadingState extends UiState {
   public static final LoadingState INSTANCE = new LoadingState();
}
