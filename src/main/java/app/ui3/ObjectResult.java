package app.ui3;

/**
 * Exists only to fix the generic parameter of the base type to Object.
 */
public final class ObjectResult extends O1.a_2<Object> {
}
