package app.discover.feed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selrevel.refactor.discover.discoverfeed.DiscoverTabGridPostFragment
import com.selrevel.refactor.discover.tagstab.TagsTabFragment
import com.selrevel.refactor.discover.usertab.UserTabFragment
import r.r.c.y_2

/**
 * Positions 0, 1 and 2 map to the post grid, user and tag tabs. Any larger position gets the same
 * fragment type as position 0.
 */
class DiscoverPagerAdapter(
    supportFragmentManager: FragmentManager,
    var count: Int,
    var titleProvider: () -> String
) :
    y_2(supportFragmentManager, 1) {

    var currentFragment: Fragment? = null

    override fun c(): Int {
        return count
    }

    override fun j(container: ViewGroup, position: Int, _object: Any) {

        // The check is by identity, so currentFragment always ends up holding the object last
        // passed to j.
        if (currentFragment !== _object) {
            currentFragment = _object as Fragment
        }
        super.j(container, position, _object)
    }

    override fun l(position: Int): Fragment {
        return when (position) {
            0 -> DiscoverTabGridPostFragment()
            1 -> UserTabFragment()
            2 -> TagsTabFragment()
            else -> l(0)
        }
    }

}
