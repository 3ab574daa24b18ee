package app.profile

import android.view.View
import com.selrevel.refactor.profile.ProfileFragment

/**
 * Sends every click on the view it is attached to into profileFragment.navigateToDm, whichever
 * view was clicked.
 */
class ProfileDmClickListener(val profileFragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        profileFragment.navigateToDm()
    }
}
