package app.search;

import app.shop.BaseState;

/**
 * Singleton empty state for search.
 */
public final class DefaultEmptyState extends BaseState {
    public static final DefaultEmptyState instance = new DefaultEmptyState();
}
