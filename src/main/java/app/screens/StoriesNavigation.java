/*
 * Screen that builds StoriesFragment with the given position stored under "pos.key" and reports
 * "StoriesFragment" as its tag; the position is passed as is, with no range check.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.screens.AppScreen;

import stories.StoriesFragment;

public final class StoriesNavigation extends AppScreen {
    public final int position;

    public StoriesNavigation(int i) {
        super(4);
        this.position = i;
    }

    @Override
    public final Fragment createFragment() {
        Fragment fragment = new StoriesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos.key", this.position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final String getFragmentTag() {
        return "StoriesFragment";
    }
}
