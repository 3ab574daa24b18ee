/*
 * Carries a camp id for the navigation action from the camp detail screen to the invite screen,
 * putting it in the Bundle as an Int under "campId". Equality, hashing and the string form depend
 * only on campId, and the hash is the id itself.
 */
package app.camp.detail.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

class ActionCampDetailFragmentToInviteFragment(val campId: Int) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_campDetailFragment_to_inviteFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("campId", campId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionCampDetailFragmentToInviteFragment) return false
        if (campId != other.campId) return false
        return true
   }

    override fun hashCode(): Int {
        var result = campId
        return result
    }

    override fun toString(): String {
        return "ActionCampDetailFragmentToInviteFragment(campId=$campId)"
    }
}
