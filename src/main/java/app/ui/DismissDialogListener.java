/*
 * Dialog click listener that dismisses the dialog on every click; both branches of the mode switch
 * do the same, so mode changes nothing.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogListener(int onClose) {
        this.mode = onClose;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
