/*
 * Holds two shared executors: a DirectExecutor and a UiExecutor built with variant 1.
 */
package app.tasks;

import app.executors.UiExecutor;

public abstract class Tasks{
    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor();
    public static final UiExecutor UI_EXECUTOR = new UiExecutor(1);
}
