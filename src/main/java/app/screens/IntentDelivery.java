/*
 * Screen that forwards an incoming Intent into IntroContainerActivity: createIntent copies the
 * stored intent's extras and adds its data URI under "deepLink".
 */
package app.screens;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.screens.AppScreen;

import com.weltevik.managetogether.presentation.intro.IntroContainerActivity;

public final class IntentDelivery extends AppScreen {
    public final Intent intent;

    public IntentDelivery(Intent intent) {
        super(4);
        this.intent = intent;
    }

    @Override
    public final Intent createIntent(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, IntroContainerActivity.class);
        Intent intent2 = this.intent;
        Bundle extras = intent2 != null ? intent2.getExtras() : null;
        if (extras != null) {
            intent.putExtras(extras);
        }
        // String.valueOf yields "null" when the intent or its data is missing, so the deepLink
        // extra is always present.
        intent.putExtra("deepLink", String.valueOf(intent2 != null ? intent2.getData() : null));
        return intent;
    }
}
