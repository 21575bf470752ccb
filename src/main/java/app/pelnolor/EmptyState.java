/*
 * Stateless marker state, shared through INSTANCE, published when the paged list loads no items.
 */
package app.pelnolor;

public final class EmptyState extends ViewState {
  public static final EmptyState INSTANCE = new EmptyState();

  public EmptyState() {
  }
}
