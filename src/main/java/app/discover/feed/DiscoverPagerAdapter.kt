/*
 * Supplies the discover tab fragments to a view pager: grid posts, users and tags at positions 0
 * to 2, with the page count fixed at construction. The behaviour value 1 is FragmentPagerAdapter's
 * resume-only-current-fragment mode. The adapter also records whichever fragment the pager makes
 * primary, so the visible tab can be reached.
 */
package app.discover.feed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selrevel.refactor.discover.discoverfeed.DiscoverTabGridPostFragment
import com.selrevel.refactor.discover.tagstab.TagsTabFragment
import com.selrevel.refactor.discover.usertab.UserTabFragment
import androidx.fragment.app.FragmentPagerAdapter

class DiscoverPagerAdapter(
    supportFragmentManager: FragmentManager,
    private var count: Int,
    var titleProvider: () -> String
) :
    FragmentPagerAdapter(supportFragmentManager, 1) {

    var currentFragment: Fragment? = null

    override fun getCount(): Int {
        return count
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, _object: Any) {

        // The reference check skips the cast and reassignment when the same fragment is reported
        // again.
        if (currentFragment !== _object) {
            currentFragment = _object as Fragment
        }
        super.setPrimaryItem(container, position, _object)
    }

    override fun getItem(position: Int): Fragment {
        // Any position past 2, for example 3 when count is 4, falls back to a new grid post
        // fragment.
        return when (position) {
            0 -> DiscoverTabGridPostFragment()
            1 -> UserTabFragment()
            2 -> TagsTabFragment()
            else -> getItem(0)
        }
    }

}
