package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file, the same one SessionStorage keeps the session in.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("manage_together", Context.MODE_PRIVATE);
    }
}
