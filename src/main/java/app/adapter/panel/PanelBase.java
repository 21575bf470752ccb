/*
 * An abstract ViewState subtype that adds no members of its own.
 */
package app.adapter.panel;

import app.state.ViewState;

public abstract class PanelBase extends ViewState{
}
