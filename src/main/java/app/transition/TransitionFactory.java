/*
 * Hands out a Transition for an int argument.
 */
package app.transition;

public interface TransitionFactory {
    Transition getTransition(int i);
}
