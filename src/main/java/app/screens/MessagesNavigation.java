/*
 * Screen covering three destinations picked by kind: kinds 0 and 1 build the messages map or list
 * fragment, and kind 2 builds an intent for AuthActivity. The single boolean flag goes to
 * whichever destination is built, under a key that depends on the kind. createIntent handles only
 * kind 2 and the fragment methods only kinds 0 and 1; every other case falls back to AppScreen's
 * own versions.
 */
package app.screens;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.screens.AppScreen;
import app.koin.modules.MessagesMapFragment;
import app.messages2.MessagesFragment;

import com.weltevik.managetogether.presentation.galdavia.auth.AuthActivity;

public final class MessagesNavigation extends AppScreen {
    // 0 = messages map, 1 = messages list, 2 = auth activity
    public final int kind;
    /**
     * Read as "arg_open_filter" for kind 0, "subs" for kind 1 and "check_token" for kind 2.
     */
    public final boolean flag;

    public MessagesNavigation(boolean z, int i) {
        super(4);
        this.kind = i;
        this.flag = z;
    }

    @Override
    public Intent createIntent(FragmentActivity fragmentActivity) {
        int i = this.kind;
        if (i != 2) {
            return super.createIntent(fragmentActivity);
        }
        Intent intent = new Intent(fragmentActivity, AuthActivity.class);
        intent.putExtra("check_token", this.flag);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        switch (this.kind) {
            case 0: {
                Fragment fragment = new MessagesMapFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("arg_open_filter", this.flag);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1: {
                Fragment fragment = new MessagesFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("subs", this.flag);
                // The list is always opened with state 0 from this class.
                bundle.putInt("state", 0);
                fragment.setArguments(bundle);
                return fragment;
            }
            default:
                return super.createFragment();
        }
    }

    @Override
    public String getFragmentTag() {
        switch (this.kind) {
            case 0:
                return "MessagesMapFragment";
            case 1:
                return "MessagesFragment";
            default:
                return super.getFragmentTag();
        }
    }

    /**
     * The kind is fixed to the list; i = 0 gives a true flag and i = 2 a false one.
     */
    public MessagesNavigation(int i) {
        super(4);
        this.kind = 1;
        // Bit 2 of the mask clears the flag.
        this.flag = (i & 2) == 0;
    }
}
