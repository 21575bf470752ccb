/*
 * A stateless ProfileUiState with no equals override, exposed as one shared INSTANCE.
 */
package achievements;

public final class IdleState extends ProfileUiState {
    public static final IdleState INSTANCE = new IdleState();
}
