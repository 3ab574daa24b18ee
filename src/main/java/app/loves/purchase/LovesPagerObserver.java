package app.loves.purchase;

import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;

import java.util.ArrayList;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

import r.u.g0;

import app.databinding.PagerIndicatorBinding;
import app.campaigns.CampaignsPagerAdapter;

/**
 * Builds the campaign pager from each emitted list and starts auto-scrolling it.
 */
public final class LovesPagerObserver implements g0 {
    public final LovesFragment fragment;

    public LovesPagerObserver(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Object o) {
        LovesFragment fragment = this.fragment;
        ArrayList list = (ArrayList) o;
        CampaignsPagerAdapter adapter = new CampaignsPagerAdapter(fragment, list);
        PagerIndicatorBinding binding = fragment.binding;
        // binding must be set before this runs, or an UninitializedPropertyAccessException is
        // thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.viewPager.setAdapter(adapter);
        PagerIndicatorBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.pagerIndicator.setViewPager(binding1.viewPager);
        // Auto-scroll the campaign pager every five seconds
        Timer timer = new Timer("timer", false);
        // The first tick comes 5000 ms after scheduling, then one every 5000 ms. The non-daemon
        // timer thread keeps running until the timer is cancelled.
        timer.scheduleAtFixedRate(new CampaignAutoScrollTask(fragment, adapter), 5000L, 5000L);
        fragment.timer = timer;
    }
}
