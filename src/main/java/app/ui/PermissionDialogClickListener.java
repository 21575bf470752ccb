/*
 * Dialog button listener that opens a system settings screen from the given activity. Action 0
 * starts this app's details page in settings. Any other action opens location source settings
 * through startActivityForResult with request code 11.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final FragmentActivity activity;

    public PermissionDialogClickListener(FragmentActivity activity, int onClickFavoriteButton) {
        this.action = onClickFavoriteButton;
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                // アプリの詳細設定画面を開く
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                FragmentActivity activity = this.activity;
                // A package URI naming this app tells the settings screen whose details to show.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                return;
            default:
                // 位置情報の設定画面を開く
                Intent gpsOptionsIntent = new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                this.activity.startActivityForResult(gpsOptionsIntent,
                        11);
                return;
        }
    }
}
