/*
 * A runtime permission list holding only write access to external storage.
 */
package app.callbacks;

public abstract class StoragePermissions {
   public static final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
}
