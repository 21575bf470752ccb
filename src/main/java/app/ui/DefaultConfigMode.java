package app.ui;

public final class DefaultConfigMode extends LoadState {
    public static final DefaultConfigMode FIRST = new DefaultConfigMode();
    /**
     * Two distinct instances, so FIRST and SECOND are told apart by reference.
     */
    public static final DefaultConfigMode SECOND = new DefaultConfigMode();
    /** The loaded state (a page is in), as LoadingStatus.SUCCESS. */
    public static final DefaultConfigMode LOADED = FIRST;
}
