/*
 * Describes the navigation to the global camp detail action. It bundles the camp id, the optional
 * Camp and the admin-invite flag under keys named after those properties.
 */
package app.messaging

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import java.io.Serializable

/**
	 * Action Global Camp Detail Fragment
	 */
	public data class CampDetailAction(
		public val campId: Int,
		public val camp: Camp?,
		public val isInviteToBeAdmin: Boolean
	) : NavDirections {
		override val actionId: Int get() = R.id.action_global_campDetailFragment

		override val arguments: Bundle get() {
			val result = Bundle()
			result.putInt("campId", this.campId)
			// The check runs at run time: a Parcelable Camp is put as a parcelable, otherwise a
			// Serializable one as serializable, and if it is neither, the "camp" key is left out.
			if (Parcelable::class.java.isAssignableFrom(Camp::class.java)) {
				result.putParcelable("camp", this.camp as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(Camp::class.java)) {
				result.putSerializable("camp", this.camp as Serializable?)
			}
			result.putBoolean("isInviteToBeAdmin", this.isInviteToBeAdmin)
			return result
		}

		override fun toString(): String =
			"ActionGlobalCampDetailFragment(campId=$campId, camp=$camp, isInviteToBeAdmin=$isInviteToBeAdmin)"
	}
