/*
 * Supplies the two pages of the camp detail pager, creating a new fragment for each requested
 * position. Position 1 gets a RoomsCampFragment with the whole camp under "CAMP". Every other
 * position gets a UsersCampFragment with only the camp's id under "CAMP_ID". A null camp leaves a
 * null value under either key.
 */
package app.camp.detail.tabs.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampFragment
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampFragment
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp

class CampTabsAdapter(fragment: Fragment, val camp : Camp?) : FragmentStateAdapter(fragment) {

    override fun getItemCount() : Int {
        // The page count is fixed at 2, so createFragment is asked only for positions 0 and 1.
        return 2
    }

    override fun createFragment(position: Int) : Fragment {
        val createdFragment : Fragment

        if(position == 1){
            val cId = camp
            createdFragment = RoomsCampFragment()
            createdFragment.setArguments(bundleOf("CAMP" to cId))
        } else {
            val cId = camp?.id
            createdFragment = UsersCampFragment()
            createdFragment.setArguments(bundleOf("CAMP_ID" to cId))
        }
        return createdFragment
    }
}
