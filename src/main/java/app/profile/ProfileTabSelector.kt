/*
 * Each time it runs, this Runnable sets the fragment's view pager to the page index stored at
 * construction.
 */
package app.profile

import android.view.View
import com.selrevel.refactor.profile.ProfileFragment

class ProfileTabSelector(private val view: View, private val fragment: ProfileFragment, private val position: Int) : Runnable {
    override fun run() {
        fragment.binding.viewPager.run {
            currentItem = position
        }
    }
}
