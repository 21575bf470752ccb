/*
 * Stateless UiState subtype that is shared through its single INSTANCE.
 */
package app.callbacks;

public final class IdleState extends UiState {
   public static final IdleState INSTANCE = new IdleState();
}
