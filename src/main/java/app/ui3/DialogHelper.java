/*
 * Sets a new DialogShowListener, constructed with the arguments null and 1, as the given dialog's
 * show listener.
 */
package app.ui3;

import android.app.Dialog;

import app.dialog.DialogShowListener;

public abstract class DialogHelper {

    public static void applyDialogShowListener(Dialog dialog) {
        DialogShowListener listener = new DialogShowListener(null, 1);
        dialog.setOnShowListener(listener);
    }
}
