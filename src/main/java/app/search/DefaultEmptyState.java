/*
 * A single shared default state for search, a ConfigHolder with no members of its own.
 */
package app.search;

import app.ui.ConfigHolder;

public final class DefaultEmptyState extends ConfigHolder {
    public static final DefaultEmptyState instance = new DefaultEmptyState();
}
