/*
 * Packs a Camp into a navigation action from the camp detail screen to the camp editing screen. It
 * exposes the destination id and a Bundle holding the camp under the "camp" key. Equality, hashing
 * and the string form depend only on the camp, so two instances with equal camps compare equal.
 */
package app.camp.detail.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import java.io.Serializable

class ActionCampDetailFragmentToEditCampFragment(val camp: Camp) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_campDetailFragment_to_editCampFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The type check runs on each read of arguments. Parcelable is tried before Serializable,
        // so a Camp implementing both is stored as a Parcelable, and a Camp implementing neither
        // makes every read throw.
        if (Parcelable::class.java.isAssignableFrom(Camp::class.java)) {
            result.putParcelable("camp", camp as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Camp::class.java)) {
            result.putSerializable("camp", camp as Serializable?)
        } else {
            throw UnsupportedOperationException(Camp::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionCampDetailFragmentToEditCampFragment) return false
        if (camp != other.camp) return false
        return true
   }

    override fun hashCode(): Int {
        var result = camp.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionCampDetailFragmentToEditCampFragment(camp=$camp)"
    }
}
