package app.loves;

import com.selrevel.R;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;
import com.google.android.material.tabs.TabLayout;

import t.q.a.g.b0.e;

public final class TabConfigurator implements e.b {
    public final LovesAndSubscriptionsActivity activity;

    public TabConfigurator(LovesAndSubscriptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(TabLayout.Tab tab, int position) {
        LovesAndSubscriptionsActivity lovesAndSubscriptionsActivity = this.activity;
        // Position 0 passes the loves_tag text to tab.e; every other position, whatever its index,
        // passes plan_type.
        if (position == 0) {
            tab.e(lovesAndSubscriptionsActivity.getText(R.string.loves_tag));
        } else {
            tab.e(lovesAndSubscriptionsActivity.getText(R.string.plan_type));
        }
    }
}
