package app.ui;

public final class AlternateConfigMode extends LoadState {
    /**
     * A single shared instance used as a LoadState value.
     */
    public static final AlternateConfigMode INSTANCE = new AlternateConfigMode();
}
