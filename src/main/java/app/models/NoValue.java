/*
 * Shared NoValue instance; the class adds no members to ValueBase.
 */
package app.models;

public final class NoValue extends ValueBase {
    public static final NoValue INSTANCE = new NoValue();
}
