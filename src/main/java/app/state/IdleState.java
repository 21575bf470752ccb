/*
 * ViewState with no fields that exposes a shared instance through a static field.
 */
package app.state;

public final class IdleState extends ViewState {
    public static final IdleState instance = new IdleState();
}
