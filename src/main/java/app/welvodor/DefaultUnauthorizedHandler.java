/*
 * A single shared ScanResult that ResponseHandler's exception branches set on resultLiveData.
 */
package app.welvodor;

public final class DefaultUnauthorizedHandler extends ScanResult {
    public static final DefaultUnauthorizedHandler instance = new DefaultUnauthorizedHandler();
}
