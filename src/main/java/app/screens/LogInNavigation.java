/*
 * Screen that opens LogInActivity rather than a fragment; createIntent passes the boolean given to
 * the constructor as the "auth_to_esia" extra and adds nothing else.
 */
package app.screens;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.screens.AppScreen;

import com.weltevik.managetogether.presentation.auth.LogInActivity;

public final class LogInNavigation extends AppScreen {
    public final boolean authToEsia;

    public LogInNavigation(boolean z) {
        super(4);
        this.authToEsia = z;
    }

    @Override
    public final Intent createIntent(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, LogInActivity.class);
        intent.putExtra("auth_to_esia", this.authToEsia);
        return intent;
    }
}
