/*
 * A transition that does nothing and returns false, plus shared instances of it and the
 * cross-fade.
 */
package app.transition;

import target.ImageTarget;

public final class NoTransition implements Transition {
    @Override
    public final boolean transition(Object x, ImageTarget y) {
        return false;
    }

    public static final NoTransition NONE = new NoTransition();

    public static final CrossFadeTransition CROSS_FADE = new CrossFadeTransition();
}
