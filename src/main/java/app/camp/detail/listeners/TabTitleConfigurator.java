/*
 * Tab configuration strategy for a TabLayoutMediator that titles tab 0 with the members-number
 * string and every other position with the rooms string.
 */
package app.camp.detail.listeners;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final CampDetailFragment fragment;

    public TabTitleConfigurator(CampDetailFragment campDetailFragment) {
        this.fragment = campDetailFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        CampDetailFragment campDetailFragment = this.fragment;
        // Any index other than 0, for example 1 or 2, gets the rooms title.
        tab.setText(i == 0 ? campDetailFragment.getString(R.string.members_number, "1") : campDetailFragment.getString(R.string.rooms));
    }
}
