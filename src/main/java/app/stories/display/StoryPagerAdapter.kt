/*
 * Supplies ViewPager2 with one StoryDisplayFragment per StoryUser in storyList. Each fragment gets
 * its position and user through its arguments Bundle and is recorded under its position.
 */
package app.stories.display

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrevel.model.StoryUser
import com.selrevel.refactor.stories.view.StoryDisplayFragment
import java.util.HashMap

class StoryPagerAdapter(
    fragmentManager: AppCompatActivity,
    val storyList: ArrayList<StoryUser>
) : FragmentStateAdapter(fragmentManager.supportFragmentManager, fragmentManager.lifecycle) {
    /**
     * Filled only by createFragment; a position created again overwrites its earlier entry.
     */
    val fragmentsByPosition: HashMap<Int, Fragment> = hashMapOf()

    override fun getItemCount(): Int {
        return storyList.size
    }

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 asks only for positions from 0 to getItemCount() - 1, so this lookup stays
        // within storyList.
        val stories = storyList[position]
        val fragment = StoryDisplayFragment()
        val args = Bundle()

        args.putInt("EXTRA_POSITION", position)
        args.putParcelable("EXTRA_STORY_USER", stories)
        fragment.arguments = args

        fragmentsByPosition[position] = fragment
        return fragment
    }
}
