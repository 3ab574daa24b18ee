/*
 * Fills the campaigns pager each time a new list of campaign models is observed. It wraps the list
 * in a CampaignsPagerAdapter, sets that adapter on the binding's view pager, links the page
 * indicator to the pager, and starts a non-daemon Timer that runs PagerAutoScrollTask, handing the
 * timer to the fragment.
 */
package app.loves.purchase;

import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;

import java.util.ArrayList;
import java.util.Timer;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.model.data.api.dto.purchases.CampaignsModel;

import app.databinding.PagerIndicatorBinding;
import app.campaigns.CampaignsPagerAdapter;

public final class LovesPagerObserver implements Observer<ArrayList<CampaignsModel>> {
    public final LovesFragment fragment;

    public LovesPagerObserver(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(ArrayList<CampaignsModel> list) {
        LovesFragment fragment = this.fragment;
        CampaignsPagerAdapter adapter = new CampaignsPagerAdapter(fragment, list);
        PagerIndicatorBinding binding = fragment.getBinding();
        binding.viewPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewPager);
        // Moves to the next campaign every five seconds, the first time five seconds from now.
        Timer timer = new Timer("timer", false);
        timer.scheduleAtFixedRate(new PagerAutoScrollTask(fragment, adapter), 5000L, 5000L);
        // Each emitted list starts another timer and passes it to the fragment.
        fragment.setCampaingsTimer(timer);
    }
}
