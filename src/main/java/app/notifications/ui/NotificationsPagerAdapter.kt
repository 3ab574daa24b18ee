/*
 * Backs a two-page ViewPager2, creating a NotificationsTabFragment for each page through its
 * no-argument constructor.
 */
package app.notifications.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment

class NotificationsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Both branches build the same fragment type with no arguments.
        return if (position == 0)
            NotificationsTabFragment()
        else NotificationsTabFragment()

    }

}
