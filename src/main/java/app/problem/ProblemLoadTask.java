/*
 * Empty subclass that takes all state and behaviour from ConfigHolder unchanged.
 */
package app.problem;

import app.ui.ConfigHolder;

public final class ProblemLoadTask extends ConfigHolder {
}
