/*
 * Long-click listener bound to one tab. In either mode it selects the tab and returns true, which
 * consumes the long click so no other long-click handling for that view runs.
 */
package app.ui3;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.vote2.MelmeTraFragment;

public final class TabLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final TabLayout.Tab tab;

    public TabLongClickListener(TabLayout.Tab tab, int i) {
        this.mode = i;
        this.tab = tab;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                tab.select();
                return true;
            default:
                Class<?> fragmentClass = MelmeTraFragment.class;
                tab.select();
                return true;
        }
    }
}
