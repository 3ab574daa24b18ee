/*
 * Takes over the back press as soon as it is registered and sends the rooms fragment to its
 * landing page.
 */
package app.ixnenor.rooms

import androidx.activity.OnBackPressedCallback
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment

class RoomsBackPressedCallback(private val roomsFragment: RoomsFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        roomsFragment.apply {
            openLandingPage()


        }
    }
}
