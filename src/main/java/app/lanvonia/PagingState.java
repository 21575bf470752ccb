/*
 * A mutable ConfigHolder whose hasMore flag ProfileBoundaryCallback clears when nothing loads.
 */
package app.lanvonia;

import app.ui.ConfigHolder;

public final class PagingState extends ConfigHolder {

    public boolean hasMore;

}
