/*
 * Moves the fragment's view pager one page forward, wrapping back to the first page after the last
 * one.
 */
package app.loves.purchase

import app.campaigns.CampaignsPagerAdapter
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment

class AutoScrollRunnable(private val fragment: LovesFragment, private val pagerItems:CampaignsPagerAdapter) : Runnable{

    override fun run() {

        // Read on each run, so it uses the fragment's current binding.
        val binding = fragment.binding

        // With 3 pages: page 1 goes to 2, and page 2 goes to 0.
        if(binding.viewPager.currentItem != pagerItems.itemCount -1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }else{
            binding.viewPager.currentItem = 0
        }
    }
}
