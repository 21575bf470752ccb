/*
 * Gives each tab that is present in the TabLayout at call time a long-click listener that selects
 * that tab. Tabs added later get no listener, and null tabs or tab views are skipped.
 */
package app.ui3;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLongClickHelper {

    public static final void addTabLongClickListeners(TabLayout tabLayout) {
        int tabCount = tabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null) {
                View tabView = tab.view;

                if (tabView != null) {
                    tabView.setOnLongClickListener(new TabLongClickListener(tab, 0));
                }
            }
        }
    }
}
