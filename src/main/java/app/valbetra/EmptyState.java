/*
 * Stateless marker state with a shared INSTANCE and no fields of its own.
 */
package app.valbetra;

public final class EmptyState extends ViewState {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
    }
}
