/*
 * Supplies tab titles to a TabLayoutMediator. The texts are resolved from string resources through
 * the loves-and-subscriptions activity.
 */
package app.loves;

import com.selrevel.R;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final LovesAndSubscriptionsActivity activity;

    public TabConfigurator(LovesAndSubscriptionsActivity activity) {
        this.activity = activity;
    }

    /**
     * Called by the mediator once per tab with its index. For example, with two pages, tab 0 reads
     * loves_tag and tab 1 reads plan_type.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        LovesAndSubscriptionsActivity lovesAndSubscriptionsActivity = this.activity;
        // Position 0 gets the loves_tag text; every other position, whatever its index,
        // passes plan_type.
        if (position == 0) {
            tab.setText(lovesAndSubscriptionsActivity.getText(R.string.loves_tag));
        } else {
            tab.setText(lovesAndSubscriptionsActivity.getText(R.string.plan_type));
        }
    }
}
