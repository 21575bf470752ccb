package app.factory;

/**
 * Which way the caret leans while a mask formats the text (ToggleOnState forward, ToggleOffState
 * backward), carried by CaretString.
 */
public abstract class LazyFactory {
}
