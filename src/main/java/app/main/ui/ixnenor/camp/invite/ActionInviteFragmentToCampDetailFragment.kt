/*
 * Describes navigation from the invite screen to camp detail. It packs campId, an optional Camp
 * and the admin-invite flag into a Bundle under fixed keys, which the destination must read back
 * with the same names.
 */
package app.main.ui.ixnenor.camp.invite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import java.io.Serializable

data class ActionInviteFragmentToCampDetailFragment(
    val campId: Int,
    val camp: Camp?,
    val isInviteToBeAdmin: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_inviteFragment_to_campDetailFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("campId", this.campId)
            // The Camp is stored as a Parcelable if it implements that interface, otherwise as a
            // Serializable. If it is neither, the "camp" key is silently left out. A null camp is
            // stored as null.
            if (Parcelable::class.java.isAssignableFrom(Camp::class.java)) {
                result.putParcelable("camp", this.camp)
            } else if (Serializable::class.java.isAssignableFrom(Camp::class.java)) {
                result.putSerializable("camp", this.camp as Serializable?)
            }
            result.putBoolean("isInviteToBeAdmin", this.isInviteToBeAdmin)
            return result
        }
}
