/*
 * Supplies tab titles to TabLayoutMediator. Position 0 gets the notifications title and position 1
 * the revenue title, both read from string resources through the fragment.
 */
package app.notifications.ui;

import kotlin.jvm.internal.Intrinsics;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.notifications.NotificationsFragment;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleBinder implements TabLayoutMediator.TabConfigurationStrategy {

    public final NotificationsFragment fragment;

    public TabTitleBinder(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        NotificationsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Any other position leaves the tab text unset.
        if (position == 0) {
            tab.setText(fragment.getString(R.string.title_notifications));
        } else if (position == 1) {
            tab.setText(fragment.getString(R.string.title_revenue_tab));
        }
    }
}
