/*
 * Concrete ChatState with no members of its own; all behaviour comes from ChatState.
 */
package app.rx.tasks;



public final class DefaultChatState extends ChatState {
}
