/*
 * Stateless UiState singleton that PagingBoundaryCallback posts when no items load.
 */
package app.callbacks;

public final class EmptyState extends UiState {
   public static final EmptyState INSTANCE = new EmptyState();
}
