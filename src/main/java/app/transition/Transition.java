/*
 * Common contract for applying data to an ImageTarget, returning a boolean.
 */
package app.transition;

import target.ImageTarget;

public interface Transition {
    boolean transition(Object object, ImageTarget target);
}
