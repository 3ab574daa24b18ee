/*
 * Pages MediaFragment instances in a ViewPager2, choosing each page's kind by position. The page
 * count comes from the constructor, or 3 if the field is null.
 */
package app.editor.media

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrevel.ui.aldatro.mediapicker.MediaFragment

class MediaPagerAdapter(fragment: Fragment, numberOfFrag: Int): FragmentStateAdapter(fragment) {

    var numberOfFragments: Int? = numberOfFrag

    lateinit var fragment: Fragment
    override fun createFragment(position: Int): Fragment {
        // With a count of 1, page 0 is "IMAGE"; otherwise positions 0, 1 and 2 map to "IMAGE",
        // "VIDEO" and "EMPTY".
        if (numberOfFragments == 1 || position == 0) {
            fragment = MediaFragment.newInstance("IMAGE")
        }
        else if (position == 1) fragment = MediaFragment.newInstance("VIDEO")
        else if (position == 2) fragment = MediaFragment.newInstance("EMPTY")
        return fragment
    }

    override fun getItemCount(): Int {
        // For example, numberOfFrag 2 gives two pages, IMAGE and VIDEO.
        return if (numberOfFragments != null) {
            numberOfFragments!!
        } else {
            3
        }
    }
}
