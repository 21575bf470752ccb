/*
 * Dialog button listener that launches a resolution Intent with request code 2 through its host,
 * then dismisses the dialog. The kind value chooses the host type: 0 starts the Intent from a
 * GoogleApiActivity, and any other value passes it to b on a q0.f_2. If no Activity can handle the
 * Intent, the failure is logged instead of thrown.
 */
package r0;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class t_2 implements DialogInterface.OnClickListener {
    // 0: c is a GoogleApiActivity; otherwise c is a q0.f_2
    public final int a;
    public final Intent b;
    public final Object c;
    
    public t_2(final Intent intent, final Object host, final int kind) {
        this.a = kind;
        this.b = intent;
        this.c = host;
    }
    
    /**
     * Does nothing when the Intent is null. A kind that does not match the host's real type throws
     * ClassCastException.
     */
    public final void a() {
        switch (this.a) {
            case 0: {
                final Intent intent = this.b;
                if (intent != null) {
                    ((GoogleApiActivity) this.c).startActivityForResult(intent, 2);
                }
                return;
            }
            default: {
                final Intent intent = this.b;
                if (intent != null) {
                    ((q0.f_2) this.c).b(intent, 2);
                }
                return;
            }
        }
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The finally block dismisses the dialog after success and after a logged
        // ActivityNotFoundException. It also runs before any other exception propagates.
        try {
            this.a();
        }
        catch (ActivityNotFoundException ex) {
            // The longer hint is chosen when the build fingerprint contains "generic", as the
            // message notes for emulators.
            Log.e("DialogRedirect", (true == Build.FINGERPRINT.contains("generic") ? "Failed to start resolution intent. This may occur when resolving Google Play services connection issues on emulators with Google APIs but not Google Play Store." : "Failed to start resolution intent."), ex);
            return;
        }
        finally {
            dialogInterface.dismiss();
        }
    }
}
