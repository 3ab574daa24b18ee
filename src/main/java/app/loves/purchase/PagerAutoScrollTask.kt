package app.loves.purchase

import app.campaigns.CampaignsPagerAdapter
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment
import java.util.TimerTask

/**
 * This task is used to move view pager by one step to right or when it's the end to start position
 */
class PagerAutoScrollTask(private val fragment: LovesFragment, private val pagerItems:CampaignsPagerAdapter) : TimerTask(){

    override fun run() {
        // As the timer is working in different thread, it's needed to set the runnable to the UI thread
        fragment.requireActivity().runOnUiThread(AutoScrollRunnable(fragment, pagerItems))

    }

}
