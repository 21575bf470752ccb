/*
 * Abstract base for list screen states, built on ConfigHolder with no members.
 */
package app.list2;

import app.ui.ConfigHolder;

public abstract class ListState extends ConfigHolder {
}
