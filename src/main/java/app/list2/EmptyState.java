/*
 * A single shared empty list state, which PagedBoundaryCallback sets and posts.
 */
package app.list2;

public final class EmptyState extends ListState {
    public static final EmptyState instance = new EmptyState();
}
