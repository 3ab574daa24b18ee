/*
 * Tab listener that, on selection only, logs a TAB_SELECT event through AnalyticsLogger.
 */
package app.usersteps;

import com.google.android.material.tabs.TabLayout;

public class TabSelectLogger implements TabLayout.OnTabSelectedListener {
    public final String tabName;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions are zero-based, so selecting the first plain TabLayout.Tab with name "Main"
        // logs "Main - Tab #1".
        AnalyticsLogger.getInstance().log("TAB_SELECT", this.tabName + " - " + tab.getClass().getSimpleName() + " #" + (tab.getPosition() + 1), TabLayout.Tab.class.getName(), null);
    }

    public TabSelectLogger(String name) {
        this.tabName = name;
    }
}
