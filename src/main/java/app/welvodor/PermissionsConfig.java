/*
 * Android permission names used by the scan feature; the array holds only the camera permission.
 */
package app.welvodor;

public abstract class PermissionsConfig {
    public static final String[] permissions = new String[]{"android.permission.CAMERA"};
}
