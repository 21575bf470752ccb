/*
 * Two-method callback interface, onVisible and onGone, both taking no arguments.
 */
package app.ui;

public interface VisibilityListener {

    void onVisible();

    void onGone();
}
