/*
 * Supplies the two tabs of a ViewPager2: the loves tab first, then the subscriptions tab, using
 * the activity's fragment manager and lifecycle to own and restore the pages.
 */
package app.loves

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment
import com.selrevel.refactor.lovesandsubscriptions.subscriptionstab.SubscriptionFragment

class LovesPagerAdapter(fragment: FragmentActivity) :
    FragmentStateAdapter(fragment.supportFragmentManager, fragment.lifecycle) {

    /**
     * Fixed at two, matching the two branches in createFragment.
     */
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Only position 0 gives the loves tab; every other position, in practice 1, gives the
     * subscriptions tab.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0){
            LovesFragment()
        }else{
            SubscriptionFragment()
        }
    }


}
