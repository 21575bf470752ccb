package app.rx.tasks;

import app.ui.ConfigHolder;

/**
 * Has no members of its own; all behaviour comes from ConfigHolder.
 */
public final class DefaultChatState extends ConfigHolder {
}
