/*
 * Field-less screen state, shared through the INSTANCE constant.
 */
package app.cabinet;

public final class IdleState extends ScreenState {

    public static final IdleState INSTANCE = new IdleState();

}
